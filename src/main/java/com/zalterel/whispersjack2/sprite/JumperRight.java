/*
 * Enemy that bounces between the middle of the view and the play area's right edge, dropping one
 * sprite height at each turn, with no vertical speed of its own. Its 4×4 image uses a column that
 * cycles every tick and a row that alternates between 0–1 when moving left and 2–3 when moving
 * right.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Items;
import com.zalterel.whispersjack2.level.Position;

public class JumperRight extends Enemy
{

	/**
	 * These constants hide the inherited ones only inside this class. The Enemy constructor sizes
	 * the frame first, and this constructor then resets the size.
	 */
	protected final static int BMP_ROWS = 4;
	protected final static int BMP_COLUMNS = 4;
	
	private int current2Frame = 0;

	public JumperRight(GameView gv, Bitmap bmp)
	{
		super(gv, bmp);
		width = bmp.getWidth() / BMP_COLUMNS;
		height = bmp.getHeight() / BMP_ROWS;
		current2Frame = 0;
	}

	@Override
	protected void updateXspeed()
	{
		if(checkOut())
		{
			return;
		}
		
		// The right turn compares the next left-edge x with the final width; the left turn
		// compares the current x with half the view width.
		if (x + xSpeed >= gameView.getFinalWidth() && xSpeed > 0)
		{
			xSpeed = -xSpeed;
			y = (y + getHeight());
		}
		else if (x <= gameView.getWidth()/2 && xSpeed < 0)
		{
			xSpeed = -xSpeed;
			y = (y + getHeight());
		}
		x += xSpeed;
	}

	
	@Override
	protected void update()
	{
		updateXspeed();

		// The column cycles each tick: 3 goes to 4, which wraps to 0.
		if(++currentFrame >= BMP_COLUMNS)
		{
			currentFrame %= BMP_COLUMNS;
		}
		if(xSpeed < 0)
		{
			// The row toggles each tick; from row 3 while moving right, ++ gives 4, 4 % 2 = 0,
			// plus 2 gives row 2.
			current2Frame =  (++current2Frame % 2);			
		}
		else
		{
			current2Frame =  (++current2Frame % 2) + 2;			
		}
	}

	@Override
	protected void speedUp()
	{
		super.speedUp();
		xSpeed = Position.getInstance().getSpeed(Items.JUMPERR);
		ySpeed = 0;
	}

	@Override
	public void drawing(Canvas canvas)
	{
		if(!this.enabled)
		{
			return;
		}
		
		update();
		int currX = currentFrame * getWidth();
		int currY = current2Frame * getHeight();

		Rect src = new Rect(currX, currY, currX + getWidth(), currY + getHeight());
		Rect dest = new Rect(this.x, this.y, this.x + getWidth(), this.y + getHeight());
		canvas.drawBitmap(getCurrentImage(), src, dest, null);
	}
	
	@Override
	public int getScore()
	{
		return 5;
	}
	
}
