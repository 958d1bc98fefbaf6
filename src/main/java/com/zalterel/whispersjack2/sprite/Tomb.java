/*
 * An effect that rises until it is fully on screen. set puts it under jack, shifted left by a
 * third of jack's width; ySpeed is the negative of Position speed 1, so y shrinks on each update.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Position;

public class Tomb extends Effect {
	protected final static int BMP_COLUMNS = 2;
	protected final static int BMP_ROWS = 1;
	

	public Tomb(GameView player, Resources res) {

		super(player, decodeResource(res, R.drawable.tomb_jack));
		xSpeed = 0;
		ySpeed = -Position.getInstance().getSpeed(1);
		getAnimationRow();
	}


	public boolean isFinish() {
		// Once the bottom is at or above the final height, the speed is zeroed so it stops.
		if(y + getHeight() <= gameView.getFinalHeight() ) {
			ySpeed = 0;
			return true;
		}
		return false;
	}
	@Override
	protected void processEffectStop() {
		for (SpriteOutListener listener : listeners) {
			listener.notifyEffectFinish(this);
		}
	}
	
	protected void updateYspeed() {
		y = y + ySpeed;
	}
	

	protected void update() {
		updateYspeed();
		super.update();
	}
	
	public void drawing(Canvas canvas) {
		update();
		canvas.drawBitmap(getCurrentImage(), x, y, null);		
	}
	

	public void set(Sprite jack) {
		x = jack.x - jack.getWidth() /3;
		y = jack.y + jack.getHeight();
	}

	@Override
	protected int getImgColumns() {
		return 1;
	}

	@Override
	protected int getAnimationRow() {
		return 0;
	}

}
