/*
 * Enemy that moves back and forth horizontally between two lane positions set in setX, reversing
 * at each bound. When sped up it drops the sideways motion.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;

import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Items;
import com.zalterel.whispersjack2.level.Position;

public class Zigzag extends Enemy {
	private int limitA = 0;
	private int limitB = 0;

	public Zigzag(GameView gameView, Bitmap bitmap) {
		super(gameView, bitmap);
		limitA = 0;
		limitB = 0;
	}

	@Override
	public void setX(int position, int x_) {
		super.setX(position, x_);

		// Positions up to 2 swing between their own x and the next position rightward, starting
		// right; higher positions swing between the previous position and their own x, starting
		// left.
		if (position <= 2) {
			limitA = x_;
			limitB = Position.getInstance().getPosition(position + 1);
			xSpeed = Position.getInstance().getSpeed(5);
		} else {
			limitA = Position.getInstance().getPosition(position - 1);
			limitB = x_;
			xSpeed = -Position.getInstance().getSpeed(5);
		}

	}

	@Override
	protected void updateXspeed() {
		// x - xSpeed < x holds only while moving right, so this reverses before the right edge
		// passes limitB; the second test mirrors it at limitA.
		if (x >= limitB - getWidth() - xSpeed && x - xSpeed < x) {
			xSpeed = -xSpeed;
		} else if (x + xSpeed <= limitA && x - xSpeed > x) {
			xSpeed = -xSpeed;
		}

		x += xSpeed;
	}

	@Override
	protected void speedUp() {
		super.speedUp();

		xSpeed = 0;
		ySpeed = Position.getInstance().getSpeed(Items.ZIGZAG);
	}

	@Override
	public int getScore() {
		return 5;
	}


}
