/*
 * Explosion effect played over a sprite. It steps through four image columns, holding each for
 * DELAY ticks, then reports its Fade value to each registered listener. set places it on a sprite,
 * or between two sprites, and remembers that sprite as host. release re-enables the host and
 * returns it. reubicate rewinds the animation so it can be played again.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.level.GameView;

public class Collision extends Effect
{

	protected final static int BMP_COLUMNS = 4;
	protected final static int BMP_ROWS = 1;

	/**
	 * currentFrame runs 0..19 (5 × 4), and dividing by DELAY gives the column, so frames 0–4 show
	 * column 0.
	 */
	private static final int DELAY = 5;

	protected Sprite host = null;

	private Fade fade = Fade.OUT;



	public Collision(GameView gv, Resources res)
	{
		super(gv, Sprite.decodeResource(res, R.drawable.fire_explotion));
		width = bmp.getWidth() / BMP_COLUMNS;
		height = bmp.getHeight() / BMP_ROWS;
		xSpeed = 0;
		ySpeed = 0;
		getAnimationRow();
		this.fade = Fade.OUT;
	}

	@Override
	public boolean isFinish()
	{
		// Finishes on frame 19. From then on, Effect.update stops advancing and calls
		// processEffectStop on every update until the frame is rewound.
		return (currentFrame+1 == DELAY*BMP_COLUMNS);
	}
	
	@Override
	protected int getImgColumns()
	{
		return(DELAY*BMP_COLUMNS);
	}


	@Override
	protected void processEffectStop()
	{
		for (SpriteOutListener spro : this.listeners)
		{
			spro.notifyEffectFadeFinish(this, fade);
		}
	}

	public void set(Sprite sprite, Fade fade)
	{
		super.set(sprite);
		this.host = sprite;
		this.fade = fade;
	}

	public void set(Sprite sprite, Sprite expg, Fade fade)
	{
		// Anchors at the getXmitad value of whichever sprite lies further left, and at the first
		// sprite's y.
		if (sprite.x < expg.x)
		{
			this.x = sprite.getXmitad();
		}
		else
		{
			this.x = expg.getXmitad();
		}
		this.y = sprite.y;
		this.host = sprite;
		this.fade = fade;
	}

	public Sprite release()
	{

		((Enemy) host).setEnabled(true);
		
		return host;
	}

	public void reubicate(Fade fade)
	{

		// Effect.clear rewinds currentFrame to 0; position and host are kept.
		super.clear();

		this.fade = fade;

	}

	@Override
	public void drawing(Canvas canvas)
	{

		// Updating before drawing means the first picture drawn is frame 1. On the finishing tick,
		// the listeners are notified before the last column is drawn.
		update();
		int currX = (currentFrame/DELAY) * getWidth();
		int currY = getAnimationRow() * getHeight();

		Rect src = new Rect(currX, currY, currX + getWidth(), currY + getHeight());
		Rect dest = new Rect(this.x, this.y, this.x + getWidth(), this.y + getHeight());

		canvas.drawBitmap(getCurrentImage(), src, dest, null);

	}

	@Override
	protected int getAnimationRow()
	{
		return 0;
	}

}
