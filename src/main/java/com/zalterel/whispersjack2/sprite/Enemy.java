/*
 * Shared behaviour for falling enemies. get builds the subclass for an Items value. The
 * constructor runs the subclass's speedUp to set its speeds. Each drawing call runs update
 * (horizontal step, vertical step, frame choice) before blitting one strip column picked by
 * direction. setPassing makes an enemy move sideways at another enemy's fall speed until speedUp
 * clears it. checkOut deactivates an enemy once it drops below the view's final height.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.zalterel.whispersjack2.Generator;
import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Items;
import com.zalterel.whispersjack2.level.Position;

public abstract class Enemy extends SpriteItem
{

	private Sprite passing = null;
	private int target;

	public Enemy(GameView gv, Bitmap bmp)
	{
		super(gv, bmp);
		width = bmp.getWidth() / BMP_COLUMNS;
		height = bmp.getHeight();
		target = 0;
		// This is a virtual call, so it runs the subclass override before the subclass constructor
		// body and its field initialisers; overrides must not rely on the subclass's own fields.
		speedUp();
	}

	public static Enemy get(GameView gv, Resources res, Items gameItem)
	{
		switch (gameItem)
		{
		case DIRTY:
			return new Dirty(gv, Sprite.decodeResource(res, gameItem.getResource()));
		case CRUDE:
			return new Crude(gv, Sprite.decodeResource(res, gameItem.getResource()));
		case NAUGHTY:
			return new Naughty(gv, Sprite.decodeResource(res, gameItem.getResource()));
		case JUMPERL:
			return new JumperLeft(gv, Sprite.decodeResource(res, gameItem.getResource()));
		case JUMPERR:
			return new JumperRight(gv, Sprite.decodeResource(res, gameItem.getResource()));
		case FASTER:
			return new Faster(gv, Sprite.decodeResource(res, gameItem.getResource()));
		case ARROW:
			return new Arrow(gv, Sprite.decodeResource(res, gameItem.getResource()));
		case ZIGZAG:
			return new Zigzag(gv, Sprite.decodeResource(res, gameItem.getResource()));
		case FOOL:
		// Any other value also falls through to Fool.
		default:
			return new Fool(gv, Sprite.decodeResource(res, gameItem.getResource()));
		}
	}

	@Override
	public void drawing(Canvas canvas)
	{
		if(!this.enabled)
		{
			return;
		}
		
		update();
		// Column 0 is drawn for leftward motion, 1 for none and 2 for rightward, as set at the end
		// of update.
		int currX = currentFrame * getWidth();

		Rect src = new Rect(currX, 0, currX + getWidth(), getHeight());
		Rect dest = new Rect(this.x, this.y, this.x + getWidth(), this.y + getHeight());
		
		canvas.drawBitmap(getCurrentImage(), src, dest, null);
	}

	
	protected boolean checkOut()
	{
		// Tests the top edge, so the sprite is removed only once it is wholly below the final
		// height. Returning true also stops that tick's movement.
		if (y > gameView.getFinalHeight())
		{
			deactivate();
			return true;
		}
		return false;
	}
	@Override
	protected void updateYspeed()
	{
		if(checkOut())
		{
			return;
		}
		
		// The horizontal step here applies only while passing another enemy.
		if (passing!=null)
		{
			x+=xSpeed;
		}
		y += ySpeed;
	}

	@Override
	protected void update()
	{
		updateXspeed();
		updateYspeed();
		this.currentFrame = (xSpeed < 0) ? 0 : ((xSpeed > 0) ? 2 : 1);
	}

	public int getSpeed()
	{
		return this.ySpeed;
	}

	@Override
	public boolean isCollition(Sprite sprite)
	{
		// Uses the box this enemy will occupy after its next step, and reports a hit when any
		// corner of the other sprite lies inside it, edges included. Example: at x 100 with xSpeed
		// 5 and width 40 the box spans 105–145, so a sprite at x 140 within the vertical span
		// hits.
		int x1 = this.x + this.xSpeed;
		int y1 = this.y + this.ySpeed;
		if (sprite.x >= x1 && sprite.x <= (x1 + getWidth()))
		{
			if (sprite.y >= y1 && sprite.y <= (y1 + getHeight()))
			{
				return true;
			}
		}
		if ((sprite.x + sprite.getWidth()) >= x1 && (sprite.x + sprite.getWidth()) <= (x1 + getWidth()))
		{
			if (sprite.y >= y1 && sprite.y <= (y1 + getHeight()))
			{
				return true;
			}
		}
		if (sprite.x >= x1 && sprite.x <= (x1 + getWidth()))
		{
			if ((sprite.y + sprite.getHeight()) >= y1 && (sprite.y + sprite.getHeight()) <= (y1 + getHeight()))
			{
				return true;
			}
		}
		if ((sprite.x + sprite.getWidth()) >= x1 && (sprite.x + sprite.getWidth()) <= (x1 + getWidth()))
		{
			if ((sprite.y + sprite.getHeight()) >= y1 && (sprite.y + sprite.getHeight()) <= (y1 + getHeight()))
			{
				return true;
			}
		}
		return false;
	}
	

	@Override
	public void setX(int target, int x)
	{
		super.setX(target, x);
		// Column index kept for setPassing, which treats 0 and 4 as the outer columns.
		this.target = target;
	}

	public boolean isPassing()
	{
		return this.passing!=null;
	}
	
	protected void speedUp()
	{
		// Returns to the straight-down frame and leaves passing mode; each subclass calls this
		// first, then sets its own speeds.
		this.currentFrame = 1;
		this.passing= null;
	}


	public void setPassing(Enemy passing)
	{
		// null means stop passing: speeds return to the subclass defaults.
		if(passing==null)
		{
			this.speedUp();
			return;
		}
		// Passing the same enemy again keeps the current direction instead of drawing a new one.
		if(this.passing==passing)
		{
			return;
		}
		this.passing = passing;
		
		// At column 0 it can only go right and at 4 only left; in between, Generator's hasCaraCruz
		// picks the side.
		if (this.target == 0)
		{
			xSpeed = Position.getInstance().getSpeed(1);
		}
		else if (this.target == 4)
		{
			xSpeed = -Position.getInstance().getSpeed(1);
		}
		else
		{
			if(Generator.getInstance().hasCaraCruz())
			{
				xSpeed = Position.getInstance().getSpeed(1);
			}
			else
			{
				xSpeed = -Position.getInstance().getSpeed(1);
			}
		}
		// Matching the other enemy's fall speed keeps the two level while this one moves aside.
		this.ySpeed = passing.getSpeed();
	}
	public abstract int getScore();
}
