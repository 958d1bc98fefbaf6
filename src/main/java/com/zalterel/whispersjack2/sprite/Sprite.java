/*
 * Base for the moving sprites: it loads and caches density-scaled bitmaps, moves a sprite inside
 * the game bounds by bouncing its speeds, and draws one frame of a sprite sheet. drawing calls
 * update, which steps x, y and the frame, then picks the sheet row from the direction of travel.
 * The collision checks and changeDirection let two sprites push apart or swap speeds when they
 * overlap.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.zalterel.whispersjack2.Generator;
import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Items;
import com.zalterel.whispersjack2.level.Position;

import java.util.HashMap;
import java.util.Map;

public abstract class Sprite implements Comparable<Sprite>  {
	protected final static int BMP_ROWS = 4;
	protected final static int BMP_COLUMNS = 3;
	protected final static int[] DIRECTION_TO_ANIMATION_MAP = { 3, 1, 0, 2 };
	public static int MAX_SPEED = 6;
	public static final int COTA = 700;
	/**
	 * Static cache shared by every sprite and keyed by drawable id; each caller gets the same
	 * Bitmap instance.
	 */
	public static final Map<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();
	protected int x = 0;
	protected int y = 0;
	protected int xSpeed;
	protected int ySpeed;
	protected GameView gameView;
	protected int width;
	protected int height;
	protected int currentFrame = 0;
	protected Bitmap bmp = null ;
	protected Generator rnd = null;

	public Sprite(GameView gameView) {
		super();
		this.gameView = gameView;
	}

	public Sprite(GameView player, Bitmap bmp) {
		super();
		width = bmp.getWidth();
		height = bmp.getHeight();
		this.gameView = player;
		this.bmp = bmp;
		rnd = Generator.getInstance();
		// Starts at a spot chosen by Generator, bounded by the final size less the bitmap size,
		// with both speeds from Position for Items.ANY.
		x = rnd.nextInt(player.getFinalWidth() - width);
		y = rnd.nextInt(player.getFinalHeight() - height
				);
		xSpeed = Position.getInstance().getSpeed(Items.ANY);
		ySpeed = Position.getInstance().getSpeed(Items.ANY);
		currentFrame = 0;
	}

	/**
	 * Returns null if scaling throws; the error is only printed.
	 */
	private static Bitmap getScaledBitMapBaseOnScreenSize(Resources res,
			Bitmap bmp) {
		Bitmap result = null;

		try {
			DisplayMetrics metrix = res.getDisplayMetrics();

			// scale the bitmap by the screen density
			int bmpWidth = bmp.getWidth();
			int bmpHeight = bmp.getHeight();

			float scaleWidth = metrix.scaledDensity;
			float scaleHeight = metrix.scaledDensity;
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			result = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight,
					matrix, true);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * inScaled is false so the platform does not scale for density; the bitmap is then scaled by
	 * scaledDensity instead, so with a density of 2 a 40x30 image becomes 80x60. Later calls with
	 * the same id skip decoding.
	 */
	public static Bitmap decodeResource(Resources res, int id) {
		if (images.containsKey(id)) {
			return images.get(id);
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		Bitmap bmp = BitmapFactory.decodeResource(res, id, options);
		bmp = getScaledBitMapBaseOnScreenSize(res, bmp);

		images.put(id, bmp);
		return bmp;
	}

	public int getWidth() {
		return getCurrentImage().getWidth();
	}

	public int getHeight() {
		return getCurrentImage().getHeight();
	}

	private int getXwidth() {
		return this.x + getWidth();
	}

	protected int getXmitad() {
		return this.x + getWidth() / 2;
	}

	private int getYheight() {
		return this.y + getHeight();
	}

	protected int getYmitad() {
		return this.y + getHeight() / 2;
	}


	protected void changeXspeed(Sprite spriteB) {
		// When the sprites do not overlap vertically, this moves down by the size of its ySpeed
		// and spriteB up by its own; when they do, a roll of 0 to 2 reverses xSpeed on spriteB
		// (0), this (1) or both (2).
		if (getYheight() < spriteB.getYmitad()) {
			this.y += this.ySpeed < 0 ? -this.ySpeed : this.ySpeed;
			spriteB.y += spriteB.ySpeed < 0 ? spriteB.ySpeed
					: -spriteB.ySpeed;
		} else if (this.y > spriteB.getYmitad()) {
			this.y += this.ySpeed < 0 ? -this.ySpeed : this.ySpeed;
			spriteB.y += spriteB.ySpeed < 0 ? spriteB.ySpeed
					: -spriteB.ySpeed;
		} else {
			int cara = rnd.nextInt(3);
			if (cara == 2) {
				xSpeed = -xSpeed;
				spriteB.xSpeed = -spriteB.xSpeed;
			} else if (cara == 1)
				xSpeed = -xSpeed;
			else 
				spriteB.xSpeed = -spriteB.xSpeed;

		}
	}

	protected void changeYspeed(Sprite spriteB) {
		// Same scheme on the x axis: this shifts right and spriteB left by their speed sizes, or a
		// roll reverses ySpeed on one or both.
		if (getXwidth() < spriteB.getXmitad()) {
			this.x += this.xSpeed < 0 ? -this.xSpeed : this.xSpeed;
			spriteB.x += spriteB.xSpeed < 0 ? spriteB.xSpeed
					: -spriteB.xSpeed;
		} else if (this.x > spriteB.getXmitad()) {
			this.x += this.xSpeed < 0 ? -this.xSpeed : this.xSpeed;
			spriteB.x += spriteB.xSpeed < 0 ? spriteB.xSpeed
					: -spriteB.xSpeed;
		} else {
			int cara = rnd.nextInt(3);
			if (cara == 2) {
				ySpeed = -ySpeed;
				spriteB.ySpeed = -spriteB.ySpeed;
			} else if (cara == 1)
				ySpeed = -ySpeed;
			else 
				spriteB.ySpeed = -spriteB.ySpeed;

		}
	}

	protected void updateXspeed() {
		// The second test means xSpeed is positive. Example: final width 500, width 50, xSpeed 6
		// and x 444 meet 444 >= 444, so xSpeed becomes -6 and x becomes 438.
		if ((x >= gameView.getFinalWidth() - getWidth() - xSpeed)
				&& (x - xSpeed < x)) {
			xSpeed = -xSpeed;
		} else if ((x + xSpeed <= gameView.getInitWidth())
				&& (x - xSpeed > x)) {
			xSpeed = -xSpeed;
		}
		x = x + xSpeed;
	}

	/**
	 * Same bounce as updateXspeed, against the final and initial heights.
	 */
	protected void updateYspeed() {

		if ((y >= gameView.getFinalHeight()-getHeight()-ySpeed)
				&& (y - ySpeed < y)) {
			ySpeed = -ySpeed;
		} else if ((y + ySpeed <= 
				gameView.getInitHeight())
				&& (y - ySpeed > y)) {
			ySpeed = -ySpeed;
		}
		y = y + ySpeed;
	}

	protected void update() {
		updateXspeed();
		updateYspeed();

		// Cycles the frame column through 0, 1, 2.
		currentFrame = ++currentFrame % BMP_COLUMNS;
	}


	protected int getAnimationRow() {
		// The angle of travel in quarter turns, plus 2, rounded, modulo 4: moving down gives 2 and
		// row 0, right gives 3 and row 2, left gives 1 and row 1, up gives 4, which wraps to 0 and
		// row 3.
		double dirDouble = (Math.atan2(xSpeed, ySpeed) / (Math.PI / 2) + 2);
		int direction = (int) Math.round(dirDouble) % BMP_ROWS;
		return DIRECTION_TO_ANIMATION_MAP[direction];
	}

	/**
	 * Bounds are strict, so a point on an edge is not a hit.
	 */
	public boolean isCollition(float x2, float y2) {
		return x2 > x && x2 < x + getWidth() && y2 > y
				&& y2 < y + getHeight();
	}

	@Override
	public int compareTo(Sprite another) {
		// Orders sprites by y, top first.
		return (this.y < another.y) ? -1 : (this.y > another.y) ? 1 : 0;
	}

	
	public void drawing(Canvas canvas) {
		update();
		int srcX = currentFrame * getWidth();
		int srcY = getAnimationRow() * getHeight();
		Rect src = new Rect(srcX, srcY, srcX + getWidth(), srcY
				+ getHeight());
		Rect dsc = new Rect(x, y, x + getWidth(), y
				+ getHeight());
		canvas.drawBitmap(getCurrentImage(), src, dsc, null);

	}

	protected void setDimensions(Bitmap bmp) {
		this.width = bmp.getWidth();
		this.height = bmp.getHeight();
	}


	protected Bitmap getCurrentImage() {
		return bmp;
	}

	

	/**
	 * True when any corner of spriteB lies inside or on the edge of this sprite's box.
	 */
	public boolean isCollition(Sprite spriteB) {
		int x1 = spriteB.x;
		int y1 = spriteB.y;

		if ((x1 >= this.x && (x1 <= this.x + getWidth()))
				&& (y1 >= this.y && (y1 <= this.y + getHeight())))
			return true;

		int x1width = x1 + spriteB.getWidth();
		int y1height = y1 + spriteB.getHeight();

		if ((x1width >= this.x && (x1width <= this.x + getWidth()))
				&& (y1 >= this.y && (y1 <= this.y + getHeight())))
			return true;

		if ((x1 >= this.x && (x1 <= this.x + getWidth()))
				&& (y1height >= this.y && (y1height <= this.y + getHeight())))
			return true;

		if ((x1width >= this.x && (x1width <= this.x + getWidth()))
				&& (y1height >= this.y && (y1height <= this.y + getHeight())))
			return true;

		return false;
	}

	/**
	 * A zero ySpeed or xSpeed decides which axis to adjust; when both sprites move diagonally a
	 * coin flip picks the axis, and the other axis is adjusted too if they still collide.
	 */
	public void changeDirection(Sprite spriteB) {
		if (this.ySpeed == 0) {
			if (spriteB.ySpeed == 0) {
				this.changeXspeed(spriteB);
				spriteB.changeXspeed(this);
			} else {
				spriteB.changeYspeed(this);
			}
		} else if (this.xSpeed == 0) {
			if (spriteB.xSpeed == 0) {
				this.changeYspeed(spriteB);
				spriteB.changeYspeed(this);
			} else {
				spriteB.changeXspeed(this);
			}
		} else {

			if (rnd.hasCaraCruz()) {
				this.changeXspeed(spriteB);
				spriteB.changeXspeed(this);
				if (isCollition(spriteB)) {
					this.changeYspeed(spriteB);
					spriteB.changeYspeed(this);
				}
			} else {
				this.changeYspeed(spriteB);
				spriteB.changeYspeed(this);
				if (isCollition(spriteB)) {
					this.changeXspeed(spriteB);
					spriteB.changeXspeed(this);
				}
			}
		}
	}
	
	protected void changeXdirection() {
		xSpeed = -xSpeed;
		x = x + xSpeed;
	}

	protected void changeYdirection() {
		ySpeed = -ySpeed;
		y = y + ySpeed;
	}
	
	public void changeDirection() {
		changeXdirection();
		changeYdirection();
	}
	
	/**
	 * Reaching any bound counts as out, so a sprite on an edge is out.
	 */
	public  boolean isOut(){
		return x >= gameView.getFinalWidth() || x <= gameView.getInitWidth()
				|| y >= gameView.getFinalHeight() || y <= gameView.getInitHeight();
	}

	public abstract void clear();


}
