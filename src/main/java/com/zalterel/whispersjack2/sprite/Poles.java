/*
 * Sprites that fall straight down from the top at a fixed speed of 7, placed at the left or right
 * side by a coin flip. Each stays hidden until enabled; drawing then moves it and turns it off
 * once it passes the game height.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.zalterel.whispersjack2.Generator;
import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Position;

public abstract class Poles extends SpriteActive {

	protected int desplaz;

	public Poles(GameView player, Bitmap bmp, int jackWidth) {
		super(player, bmp);
		desplaz = 0;
		xSpeed = 0;
		ySpeed = 7;
		desplaz = jackWidth;
		enabled = false;
		ubicate();
	}

	@Override
	protected void updateYspeed() {
		y += ySpeed;
	}

	protected void update() {
		updateYspeed();
	}

	public void drawing(Canvas canvas) {
		if (!enabled)
			return;

		if (y > gameView.getGameHeight())
			enabled = false;

		update();
		canvas.drawBitmap(getCurrentImage(), x, y, null);
	}

	/**
	 * The left branch keeps x from crossing Position slot 0; the right branch keeps x at least
	 * jackWidth past slot 4, otherwise it snaps to the screen edge.
	 */
	protected void ubicate() {
		if (Generator.getInstance().hasCaraCruz()) {
			x = (Generator.getInstance().hasCaraCruz()) ? 0 : getWidth() / 2;
			if (x + getWidth() > Position.getInstance().getPosition(0))
				x = 0;
		} else {
			x = (Generator.getInstance().hasCaraCruz()) ? gameView.getWidth() - getWidth()
					: gameView.getWidth() - getWidth() - getWidth() / 2;
			if (x < Position.getInstance().getPosition(4) + desplaz)
				x = gameView.getWidth() - getWidth();
		}
		y = 0;
	}

	@Override
	public void setEnabled(boolean val) {
		super.setEnabled(val);
		ubicate();
	}
}
