/*
 * Enemy that sweeps side to side across the play area, dropping one sprite height at each turn. It
 * moves only horizontally, since ySpeed is 0 and update skips updateYspeed.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;

import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Items;
import com.zalterel.whispersjack2.level.Position;

public class Crude extends Enemy
{

	public Crude(GameView gv, Bitmap bmp)
	{
		super(gv, bmp);
	}

	@Override
	protected void updateXspeed()
	{
		// The test x - xSpeed < x holds only when xSpeed > 0, so the right edge turns only a
		// rightward mover; the second branch likewise needs leftward motion.
		if (x >= (gameView.getFinalWidth() - getWidth()) - xSpeed && x - xSpeed < x)
		{
			xSpeed = -xSpeed;
			y = (y + getHeight());
		}
		else if (x + xSpeed <= gameView.getInitWidth() && x - xSpeed > x)
		{
			xSpeed = -xSpeed;
			y = (y + getHeight());
		}

		x += xSpeed;
	}

	
	@Override
	protected void update()
	{
		// checkOut deactivates the sprite once it has stepped below the bottom.
		if(checkOut())
		{
			return;
		}
		
		updateXspeed();
	}

	@Override
	protected void speedUp()
	{
		super.speedUp();
		xSpeed = Position.getInstance().getSpeed(Items.CRUDE);
		ySpeed = 0;
	}
	
	@Override
	public int getScore()
	{
		return 4;
	}
}
