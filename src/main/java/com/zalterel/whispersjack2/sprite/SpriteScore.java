/*
 * A sprite whose score starts at 30 and drops by 10 per hitScore call. Calls return false at 30,
 * 20 and 10, then true once it reaches 0; clear refills it.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;

import com.zalterel.whispersjack2.level.GameView;

public abstract class SpriteScore  extends Sprite{

	protected final static int STEP_SCORE = 10;
	private final static int MAX_SCORE = 30;
	protected int maxScore = MAX_SCORE;
	protected int score = maxScore;

	protected abstract boolean hasHurt();
	
	public SpriteScore(GameView player, Bitmap bitmap) {
		super(player, bitmap);
		maxScore = MAX_SCORE;
		score = maxScore;
	}

	public boolean hitScore() {
		if(score <= 0)
			return true;
		score -= STEP_SCORE ;
		return false;
	}
	
	public int getCenterX(){
		return x + getCurrentImage().getWidth() / 4;
	}
	
	public int getCenterY(){
		return y ;
	}
	
	public void clear(){
		score = maxScore;
	}
}
