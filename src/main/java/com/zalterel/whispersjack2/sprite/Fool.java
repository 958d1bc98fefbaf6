/*
 * Enemy that falls straight down at the Items.FOOL speed and scores 1.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;

import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Items;
import com.zalterel.whispersjack2.level.Position;

public class Fool extends Enemy
{

	public Fool(GameView gv, Bitmap bmp)
	{
		super(gv, bmp);
	}
	
	@Override
	protected void update()
	{
		// Skips updateXspeed, so it moves sideways only when setPassing gives it an xSpeed, which
		// updateYspeed applies.
		updateYspeed();
		currentFrame = (xSpeed < 0) ? 0 : ((xSpeed > 0) ? 2 : 1);
	}
	
	@Override
	protected void speedUp()
	{
		super.speedUp();
		xSpeed = 0;
		ySpeed = Position.getInstance().getSpeed(Items.FOOL);
	}
	
	@Override
	public int getScore()
	{
		return 1;
	}
}
