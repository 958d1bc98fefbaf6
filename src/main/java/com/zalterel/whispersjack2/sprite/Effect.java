/*
 * Base for one-shot animations. update advances currentFrame modulo getImgColumns until isFinish
 * holds, then calls processEffectStop, where subclasses notify the listeners added through
 * addEffectStopListener. clear rewinds to frame 0 so the same effect can be replayed.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;

import com.zalterel.whispersjack2.level.GameView;

import java.util.ArrayList;
import java.util.List;

public abstract class Effect extends Sprite
{

	protected List<SpriteOutListener> listeners = null;
	
	
	public Effect(GameView gv, Bitmap bmp)
	{
		super(gv, bmp);
		listeners = new ArrayList<SpriteOutListener>();
	}

	@Override
	public void clear()
	{
		this.currentFrame = 0;

	}
	
	public void addEffectStopListener(SpriteOutListener spritListener)
	{
		listeners.add(spritListener);
	}

	public void set(Sprite sprite)
	{

		// Copies only the position; width and height stay those of the effect image.
		this.x = sprite.x;
		this.y = sprite.y;

	}

	@Override
	protected void update()
	{
		if (this.isFinish())
		{
			this.processEffectStop();
		}
		else
		{
			// Wraps from getImgColumns - 1 back to 0, so a subclass whose isFinish never turns
			// true loops.
			currentFrame = ++currentFrame % getImgColumns();
		}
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

	public abstract boolean isFinish();

	protected abstract int getImgColumns();
	
	protected abstract void processEffectStop();


}
