/*
 * On-screen control sprite drawn from a two-row image: row 0 when released, row 1 while pressed.
 * Touch handling hit-tests a point with isTouch and sets the flag with pressed, and drawing picks
 * the row from that flag.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.zalterel.whispersjack2.level.GameView;

public abstract class Button extends Sprite
{
	
	protected final static int BMP_ROWS = 2;

	private boolean pressed = false;
	
	
	public Button(GameView gv, Bitmap bmp)
	{
		super(gv, bmp);
		width = bmp.getWidth();
		// Each row holds one frame, so the frame height is half the bitmap.
		height = bmp.getHeight()/BMP_ROWS;
		xSpeed = 0;
		ySpeed = 0;
		this.pressed = false;
	}
	

	@Override
	protected int getAnimationRow()
	{
		return ((this.pressed) ? 1 : 0);
	}
	
	@Override
	public void drawing(Canvas canvas)
	{
		// The source rectangle moves down one frame height when pressed.
		int srcY = getAnimationRow()* height;
		Rect src = new Rect(0,srcY,width,srcY+height);
		Rect dst = new Rect(x,y,x+width,y+height);
		canvas.drawBitmap(getCurrentImage(), src, dst,null);
	}

	/**
	 * Nothing to reset: a button keeps its place and its state.
	 */
	@Override
	public void clear()
	{
	}
	
	public boolean isTouch(float x, float y)
	{
		return super.isCollition(x, y);
	}
	
	public void pressed(boolean down)
	{
		this.pressed = down;
	}
	
	public boolean isPressed()
	{
		return this.pressed;
	}
	

}
