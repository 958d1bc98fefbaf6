/*
 * Enemy that falls with a fixed horizontal drift. Its frame shows only left (0) or right (2),
 * never frame 1, which Enemy.update would pick for zero xSpeed.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;

import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Items;
import com.zalterel.whispersjack2.level.Position;

public class Dirty extends Enemy
{

	public Dirty(GameView gv, Bitmap bmp)
	{
		super(gv, bmp);
	}
	
	@Override
	protected void speedUp()
	{
		super.speedUp();
		xSpeed = Position.getInstance().getSpeed(4);
		ySpeed = Position.getInstance().getSpeed(Items.DIRTY);
		currentFrame = (xSpeed < 0) ? 0 : 2;
	}
	
	@Override
	protected void update()
	{
		super.update();
		// Reapplied after super.update, which sets frame 1 when xSpeed is 0.
		currentFrame = (xSpeed < 0) ? 0 : 2;
	}
	
	@Override
	public int getScore()
	{
		return 3;
	}
}
