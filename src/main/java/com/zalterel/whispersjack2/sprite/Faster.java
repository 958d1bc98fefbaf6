/*
 * Enemy that falls with a horizontal drift of Position.getSpeed(7) at the Items.FASTER fall speed,
 * and scores 6.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;

import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Items;
import com.zalterel.whispersjack2.level.Position;

public class Faster extends Enemy
{

	public Faster(GameView gv, Bitmap bmp)
	{
		super(gv, bmp);
	}
	
	@Override
	protected void speedUp()
	{
		super.speedUp();
		xSpeed = Position.getInstance().getSpeed(7);
		ySpeed = Position.getInstance().getSpeed(Items.FASTER);
	}
	
	@Override
	public int getScore()
	{
		return 6;
	}
}
