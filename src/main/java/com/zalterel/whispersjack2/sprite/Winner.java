/*
 * Animated effect that rises from where it is placed toward the top of the screen, cycling three
 * frames from one bitmap strip. Each drawing call advances motion and frame, and once y reaches
 * zero the registered listeners are told the effect finished. The host sprite kept by set is
 * handed back by release, which enables it as an Enemy.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Position;

public class Winner extends Effect{
	protected static final int BMP_COLUMNS = 3;
	protected Sprite host = null;

	public Winner(GameView gameView, Resources res) {
		super(gameView, Sprite.decodeResource(res, R.drawable.jack_img3));

		// The bitmap is a horizontal strip of BMP_COLUMNS frames, so a 300-pixel-wide strip gives
		// 100-pixel frames.
		width = bmp.getWidth() / BMP_COLUMNS;
		height = bmp.getHeight();
		
		xSpeed = 0;
		// Negative speed moves the sprite up, since Canvas y grows downward.
		ySpeed = -Position.getInstance().getSpeed();	// subida			
	}

	@Override
	public boolean isFinish() {
		return y <= 0;
	}

	@Override
	protected void processEffectStop() {
		for (SpriteOutListener listener : listeners)
			listener.notifyEffectFinish(this);
	}

	public void set(Sprite spr_, Fade fade){
		super.set(spr_);
		host = spr_;
	}

	public void set(Sprite spr_, Sprite spr2, Fade fade){
		// Uses the getXmitad value of whichever sprite lies further left, with the first sprite's
		// y.
		x = spr_.x < spr2.x ? spr_.getXmitad() : spr2.getXmitad();
		y = spr_.y;
		host = spr_;
	}
	
	public Sprite release(){
		((Enemy)host).setEnabled(true);
		return host; 
	}

	public void reubicate(Fade fade) {
		super.clear();

	}
	
	@Override
	public void drawing(Canvas canvas) {
		update();
		
		// Picks the current frame's column from the strip; frame 2 with width 100 reads pixels 200
		// to 300.
		int sourceX = currentFrame * getWidth();
		Rect src = new Rect(sourceX, 0, sourceX + getWidth(), getHeight());
		Rect dst = new Rect(x, y, x + getWidth(), y + getHeight());
		canvas.drawBitmap(getCurrentImage(), src, dst, null);
	}

	@Override
	protected void updateYspeed() {
		y += ySpeed;
	}

	@Override
	protected void update() {
		if (isFinish()) { // reached the top
			processEffectStop();
			return;
		}	
		updateYspeed();	
				
		// next frame
		currentFrame = ++currentFrame % getImgColumns();
	}

	@Override
	protected int getImgColumns() {
		return BMP_COLUMNS;
	}	

}
