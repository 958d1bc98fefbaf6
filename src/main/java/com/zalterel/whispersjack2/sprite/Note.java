/*
 * Collectible note that falls at Position.getSpeed(1) and plays a 20-frame animation laid out as 4
 * rows of 5. drawing deactivates it once its top passes the view's final height.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Position;

public class Note extends SpriteItem
{

	protected final static int BMP_ROWS = 4;
	protected final static int BMP_COLUMNS = 5;
	protected final static int BMP_SIZE = 20;

	public static final int SCORE = 3;

	public Note(GameView gv, Resources res)
	{
		super(gv, Sprite.decodeResource(res, R.drawable.music_note));
		width = bmp.getWidth() / BMP_COLUMNS;
		height = bmp.getHeight() / BMP_ROWS;
		xSpeed = 0;
		ySpeed = Position.getInstance().getSpeed(1);
	}

	@Override
	protected void updateYspeed()
	{
		y += ySpeed;
	}

	@Override
	protected void update()
	{
		updateYspeed();
		// Wraps frame 19 back to 0.
		this.currentFrame = ++currentFrame % BMP_SIZE;
	}

	@Override
	public void drawing(Canvas canvas)
	{
		if(!this.enabled)
		{
			return;
		}
		// Checked before update, so a note below the bottom is removed without being moved or
		// drawn.
		if(this.y > this.gameView.getFinalHeight())
		{
			this.deactivate();
			return;
		}
		
		this.update();
		// Maps the frame to a grid cell: frame 13 is column 13 % 5 = 3, row 13 / 5 = 2.
		int currX = (currentFrame % BMP_COLUMNS) * width;
		int currY = (currentFrame / BMP_COLUMNS) * height;
		Rect src = new Rect(currX, currY, currX + width, currY + height);
		Rect dest = new Rect(this.x, this.y, this.x + width, this.y + height);

		canvas.drawBitmap(getCurrentImage(), src, dest, null);

	}


}
