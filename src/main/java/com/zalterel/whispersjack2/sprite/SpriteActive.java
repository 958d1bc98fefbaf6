/*
 * Adds an enabled flag and a listener list to Sprite: a disabled sprite is not drawn and never
 * collides, and clear just disables it. notifySpriteOut calls goOut on each registered listener in
 * order of registration. Both constructors start the sprite one image height above the top.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.zalterel.whispersjack2.level.GameView;

import java.util.ArrayList;
import java.util.List;

public abstract class SpriteActive extends Sprite {

	private List<SpriteOutListener> listeners = null;

	protected boolean enabled = false;

	public SpriteActive(GameView player) {
		super(player);
		listeners = new ArrayList<SpriteOutListener>();
		super.y = -getHeight();
	}
	
	public SpriteActive(GameView player, Bitmap bmp) {
		super(player,bmp);
		listeners = new ArrayList<SpriteOutListener>();
		super.y = -getHeight();
	}

	public void clear() {
		enabled = false;
	}

	public void drawing(Canvas canvas) {
		if (!enabled)
			return;
		super.drawing(canvas);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public  void addSpriteOutListener(SpriteOutListener listener) {
		listeners.add(listener);
	}

	public void notifySpriteOut() {
		for (SpriteOutListener listener : listeners) {
			listener.goOut(this);
		}
	}

	@Override
	public boolean isCollition(Sprite spriteB) {
		if(!enabled)
			return false;
		return super.isCollition(spriteB);
	}
	
	/**
	 * Only max is used; x is set to it.
	 */
	public void setX(int factorPositionA,int max){
		x = max;
	}

}
