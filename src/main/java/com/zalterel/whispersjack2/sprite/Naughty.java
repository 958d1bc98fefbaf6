/*
 * Enemy that falls straight down at the Items.NAUGHTY speed, scores 2, and moves sideways only
 * when setPassing gives it an xSpeed.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Items;
import com.zalterel.whispersjack2.level.Position;

public class Naughty extends Enemy
{

	public Naughty(GameView gv, Bitmap bmp)
	{
		super(gv, bmp);
	}

	
	@Override
	protected void update()
	{
		// updateXspeed is skipped; updateYspeed applies xSpeed only while passing.
		updateYspeed();
		currentFrame = (xSpeed < 0) ? 0 : ((xSpeed > 0) ? 2 : 1);
	}
	
	@Override
	public void drawing(Canvas canvas)
	{
		if(!this.enabled)
		{
			return;
		}

		update();
		// The frame index picks a column of the single-row strip by horizontal direction, as in
		// Enemy.drawing.
		int currX = currentFrame * getWidth();

		Rect src = new Rect(currX, 0, currX + getWidth(), getHeight());
		Rect dest = new Rect(this.x, this.y, this.x + getWidth(), this.y + getHeight());
		canvas.drawBitmap(getCurrentImage(), src, dest, null);
	}

	
	@Override
	protected void speedUp()
	{
		super.speedUp();
		xSpeed = 0;
		ySpeed = Position.getInstance().getSpeed(Items.NAUGHTY);
	}
	
	@Override
	public int getScore()
	{
		return 2;
	}
}
