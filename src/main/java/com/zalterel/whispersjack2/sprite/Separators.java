/*
 * Draws two white dashed vertical lines from the top down to y. All four path effects use 35-pixel
 * dashes and gaps, with phases 0, 35, 70 and 105, and each update steps to the next one, so the
 * dashes appear to slide.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

public class Separators {
	private final static DashPathEffect[] DEffects = { new DashPathEffect(
			new float[] { 35, 35, 35, 35 }, 0), new DashPathEffect(new float[] {
			35, 35, 35, 35 }, 35), new DashPathEffect(
			new float[] { 35, 35, 35, 35 }, 35 * 2), new DashPathEffect(
			new float[] { 35, 35, 35, 35 }, 35 * 3) };
	private int index;
	private float x1;
	private float x2;
	private float y;
	private Paint paint = null;

	public Separators(float x1, float x2, float y) {
		super();
		this.x1 = x1;
		this.x2 = x2;
		this.y = y;
		index = 0;
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
	}

	public void update() {
		// After four calls index wraps from 3 back to 0.
		index = ++index % DEffects.length;
	}

	public void drawing(Canvas canvas) {
		paint.setPathEffect(DEffects[index]);
		canvas.drawLine(x1, 0.0f, x1, y, paint);
		canvas.drawLine(x2, 0.0f, x2, y, paint);
	}

}
