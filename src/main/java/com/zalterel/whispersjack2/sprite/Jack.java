/*
 * Player sprite on the bottom row that steps between the column positions from Position.
 * changeLeftDirection and changeRightDirection start a move only while it stands still: they set
 * limits at the neighbouring columns and update indexPos at once. Each update then advances x
 * until it would reach the limit, where clearMove snaps it onto the column and stops it. down
 * hides the sprite.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Position;

public class Jack extends SpriteScore
{

	protected final static int BMP_ROWS = 1;
	

	private Position position = null;
	/**
	 * Column the player is at or heading to; it changes when a move starts, not when it ends.
	 */
	private int indexPos = 0;

	private int limitA = 0;
	private int limitB = 0;

	protected boolean enabled;

	public Jack(GameView gameView, Resources res)
	{
		super(gameView, Sprite.decodeResource(res, R.drawable.jack_img3));
		width = bmp.getWidth() / BMP_COLUMNS;
		height = bmp.getHeight() / BMP_ROWS;

		position = Position.getInstance();
		indexPos = position.getMiddle();
		x = position.getPosition(indexPos);
		// The bottom edge sits on the view's final height.
		y = gameView.getFinalHeight() - getHeight();
		xSpeed = 0;
		ySpeed = 0;
		getAnimationRow();
		enabled = true;
		limitA = 0;
		limitB = 0;
	}

	@Override
	public int getWidth()
	{
		return width;
	}

	@Override
	public int getHeight()
	{
		return height;
	}

	@Override
	protected void updateXspeed()
	{
		// Snaps to the limit instead of overshooting. At x 190 with speed 15 and limitB 200, x
		// becomes 200 and speed 0, so the x += xSpeed below adds nothing.
		if (x + xSpeed >= limitB && xSpeed > 0)
		{
			clearMove(limitB);
		}
		else if (x + xSpeed <= limitA && xSpeed < 0)
		{
			clearMove(limitA);
		}

		x += xSpeed;
	}

	@Override
	protected void update()
	{
		updateXspeed();
		this.currentFrame =  (xSpeed==0) ? 1 : ((xSpeed < 0) ? 0 : 2);
	}

	@Override
	public void changeDirection()
	{
		changeXdirection();
	}

	public void changeLeftDirection()
	{
		// Ignored while moving and at the leftmost column.
		if (xSpeed == 0 && indexPos != 0)
		{
			xSpeed = -Position.getInstance().getSpeed();

			if (indexPos == 0)
			{
				this.limitA = position.getPosition(0);
				this.limitB = position.getPosition(indexPos + 1);
			}
			else
			{
				// Bounds span the target column and the current one; only limitA stops a leftward
				// move.
				this.limitA = position.getPosition(indexPos - 1);
				this.limitB = position.getPosition(indexPos);
				indexPos--;
			}
		}
	}

	public void changeRightDirection()
	{
		// Index 4 is treated as the rightmost column.
		if (xSpeed == 0 && indexPos != 4)
		{
			xSpeed = Position.getInstance().getSpeed();
			if (indexPos == 4)
			{
				this.limitB = position.getPosition(4);
				this.limitA = position.getPosition(indexPos - 1);
			}
			else
			{
				this.limitB = position.getPosition(indexPos + 1);
				this.limitA = position.getPosition(indexPos);
				indexPos++;
			}
		}
	}

	@Override
	public void drawing(Canvas canvas)
	{
		if (!this.enabled)
		{
			return;
		}
		super.drawing(canvas);
	}

	public void clearMove(int x)
	{
		this.xSpeed = 0;
		this.x = x;
	}

	public boolean isStill()
	{
		return (this.xSpeed == 0);
	}

	public void down()
	{
		this.enabled = false;
	}

	@Override
	protected boolean hasHurt()
	{
		return false; 
	}
	
	@Override
	protected int getAnimationRow()
	{
		return 0;
	}

}
