/*
 * Defines a level's game view by giving the shared GameViewLevel logic its level-specific data: a
 * fixed item layout, a delay table, a scaled background image, a row of Urbe ground sprites and a
 * background color resource. The layout grid and delay array are static. getController passes both
 * into a new Controller, so every instance of this level uses the same data. Drawing and timing
 * stay in the base class, and the two overrides that only call super leave its behaviour
 * unchanged.
 */
package com.zalterel.whispersjack2.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.sprite.Urbe;

public class Level3Game extends GameViewLevel {
	/**
	 * Item layout as rows of exactly five slots, so a slot's column index runs 0 to 4. Each slot
	 * holds an Items id, and 0 marks a slot with no item. The grid is only handed to Controller,
	 * which decides how rows are read, so adding, removing or reordering rows changes the level's
	 * sequence for every instance.
	 */
	private static final short plantilla[][] = { { 0, 0, 0, Items.NMUSIC.id, Items.NMUSIC.id }, { 0, 0, Items.NMUSIC.id, 0, 0 },
			{ 0, Items.NMUSIC.id, 0, 0, 0 }, { Items.NMUSIC.id, Items.NMUSIC.id, 0, 0, 0 }, { 0, 0, Items.NMUSIC.id, 0, 0 }, { 0, 0, 0, Items.NMUSIC.id, 0 },
			{ 0, 0, 0, 0, Items.NMUSIC.id }, { 0, 0, Items.NMUSIC.id, 0, 0 }, { 0, Items.NMUSIC.id, 0, 0, 0 }, { 0, 0, Items.NAUGHTY.id, 0, 0 },

			{ 0, 0, Items.NMUSIC.id, 0, 0 }, { 0, 0, 0, Items.NMUSIC.id, Items.NMUSIC.id }, { 0, Items.FOOL.id, 0, 0, 0 }, { 0, 0, 0, Items.FOOL.id, 0 },
			{ Items.FOOL.id, 0, 0, 0, Items.JUMPERR.id }, { 0, 0, 0, 0, Items.FOOL.id }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 },

			{ Items.JUMPERL.id, Items.NMUSIC.id, 0, 0, 0 }, { 0, 0, Items.NMUSIC.id, 0, 0 }, { 0, 0, 0, Items.NMUSIC.id, 0 }, { 0, 0, 0, 0, Items.NMUSIC.id },
			{ 0, 0, Items.NMUSIC.id, 0, 0 }, { 0, Items.NMUSIC.id, 0, 0, 0 }, { Items.NMUSIC.id, 0, 0, 0, 0 }, { 0, 0, Items.NMUSIC.id, 0, 0 },
			{ 0, 0, 0, Items.NMUSIC.id, 0 }, { 0, 0, 0, 0, Items.NMUSIC.id },

			{ 0, 0, Items.NMUSIC.id, 0, 0 }, { Items.NMUSIC.id, Items.NMUSIC.id, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 },

			{ Items.ARROW.id, 0, 0, 0, Items.ARROW.id }, { 0, Items.NAUGHTY.id, 0, Items.NAUGHTY.id, 0 }, { 0, 0, 0, Items.NMUSIC.id, 0 }, { 0, 0, 0, 0, 0 },
			{ 0, Items.NMUSIC.id, 0, 0, 0 }, { Items.NMUSIC.id, 0, 0, 0, 0 }, { 0, Items.NMUSIC.id, 0, 0, 0 }, { 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0 }, { 0, 0, 0, Items.FASTER.id, 0 },

			{ 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, Items.NAUGHTY.id, 0, 0, 0 }, { Items.NAUGHTY.id, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, Items.NAUGHTY.id }, { 0, 0, 0, Items.NAUGHTY.id, 0 },

			{ 0, 0, 0, Items.JUMPERR.id, 0 }, { 0, 0, 0, 0, 0 }, { Items.NMUSIC.id, Items.NMUSIC.id, 0, 0, 0 }, { 0, 0, Items.NMUSIC.id, Items.NMUSIC.id, 0 },
			{ 0, 0, 0, Items.NMUSIC.id, Items.NMUSIC.id }, { 0, Items.NMUSIC.id, Items.NMUSIC.id, 0, 0 }, { Items.NMUSIC.id, Items.NMUSIC.id, 0, 0, 0 }, { 0, 0, Items.NMUSIC.id, 0, 0 },

			{ 0, Items.JUMPERR.id, 0, 0, 0 }, { 0, 0, 0, Items.NMUSIC.id, Items.NMUSIC.id }, { 0, 0, Items.NMUSIC.id, 0, Items.NMUSIC.id }, { Items.NMUSIC.id, 0, 0, 0, Items.NMUSIC.id },
			{ 0, 0, Items.NMUSIC.id, 0, Items.NMUSIC.id }, { Items.NMUSIC.id, 0, Items.NMUSIC.id, 0, 0 }, { 0, 0, 0, 0, Items.NMUSIC.id }, { 0, 0, 0, 0, 0 },

			{ Items.FOOL.id, 0, 0, 0, 0 }, { Items.NAUGHTY.id, 0, 0, 0, Items.FOOL.id }, { 0, Items.ARROW.id, 0, Items.ARROW.id, 0 }, { 0, 0, 0, 0, Items.NAUGHTY.id },
			{ 0, 0, 0, Items.FOOL.id, 0 }, { Items.FOOL.id, 0, 0, 0, Items.FOOL.id },

			{ 0, Items.NMUSIC.id, 0, 0, 0 }, { 0, 0, 0, 0, Items.NAUGHTY.id }, { 0, Items.NMUSIC.id, 0, 0, 0 }, { 0, 0, 0, 0, Items.FASTER.id },
			{ 0, Items.NMUSIC.id, 0, Items.FOOL.id, 0 }, { 0, Items.NMUSIC.id, 0, Items.NAUGHTY.id, 0 },

			{ Items.NAUGHTY.id, 0, 0, 0, 0 }, { 0, 0, 0, 0, Items.NMUSIC.id }, { Items.NMUSIC.id, 0, 0, 0, 0 }, { 0, 0, 0, Items.NAUGHTY.id, Items.NAUGHTY.id },
			{ Items.NMUSIC.id, 0, 0, 0, Items.NMUSIC.id }, { 0, Items.JUMPERL.id, 0, Items.NMUSIC.id, 0 },

			{ Items.RESET.id, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, Items.NMUSIC.id, Items.FASTER.id, Items.NMUSIC.id, 0 }, { 0, 0, 0, Items.NAUGHTY.id, Items.NMUSIC.id },
			{ Items.FOOL.id, 0, 0, Items.NMUSIC.id, Items.NMUSIC.id }, { Items.ARROW.id, Items.ARROW.id, Items.NAUGHTY.id, 0, 0 },

			{ Items.ARROW.id, 0, 0, 0, Items.FOOL.id }, { 0, 0, Items.NMUSIC.id, 0, 0 }, { Items.NMUSIC.id, 0, Items.NMUSIC.id, 0, 0 }, { Items.JUMPERL.id, 0, Items.NAUGHTY.id, 0, Items.ARROW.id },
			{ Items.NMUSIC.id, 0, 0, 0, Items.NMUSIC.id }, { 0, Items.NMUSIC.id, 0, 0, Items.NMUSIC.id }, { 0, 0, Items.NMUSIC.id, 0, 0 }, { Items.NMUSIC.id, 0, Items.FOOL.id, 0, 0 },
			{ 0, Items.NAUGHTY.id, 0, Items.NMUSIC.id, 0 }, { Items.NMUSIC.id, 0, 0, 0, Items.FOOL.id }, { 0, 0, 0, 0, Items.NAUGHTY.id }, { 0, 0, 0, Items.NMUSIC.id, Items.NAUGHTY.id },
			{ Items.NAUGHTY.id, Items.NMUSIC.id, 0, 0, 0 },

			{ 0, 0, 0, 0, 0 }, { 0, 0, Items.NMUSIC.id, 0, Items.NMUSIC.id }, { 0, Items.NMUSIC.id, 0, 0, 0 }, { Items.NMUSIC.id, 0, 0, 0, Items.NMUSIC.id },
			{ 0, 0, Items.NMUSIC.id, 0, 0 }, { 0, Items.NMUSIC.id, 0, 0, 0 }, { Items.NMUSIC.id, 0, 0, 0, Items.NMUSIC.id }, { Items.ARROW.id, 0, 0, Items.NAUGHTY.id, 0 },
			{ 0, Items.NAUGHTY.id, Items.NMUSIC.id, 0, Items.ARROW.id }, { 0, 0, Items.FOOL.id, 0, 0 }, { Items.NMUSIC.id, 0, 0, 0, Items.FOOL.id },
			{ 0, 0, Items.NAUGHTY.id, Items.NMUSIC.id, 0 }, { 0, 0, Items.NMUSIC.id, Items.NMUSIC.id, Items.NMUSIC.id }, { 0, Items.NMUSIC.id, 0, Items.ARROW.id, 0 },
			{ 0, Items.FOOL.id, 0, 0, Items.NMUSIC.id }, { 0, 0, 0, Items.NAUGHTY.id, Items.NMUSIC.id }, { Items.NAUGHTY.id, Items.NMUSIC.id, 0, 0, 0 }, { Items.ARROW.id, 0, Items.JUMPERR.id, 0, 0 },
			{ Items.NMUSIC.id, 0, 0, 0, 0 }, { 0, 0, 0, Items.NMUSIC.id, Items.FOOL.id }, { Items.NMUSIC.id, 0, 0, Items.NMUSIC.id, 0 }, { 0, 0, 0, Items.NMUSIC.id, 0 },
			{ 0, Items.NMUSIC.id, 0, 0, 0 }, { 0, Items.NMUSIC.id, 0, 0, 0 }, { 0, 0, 0, Items.NAUGHTY.id, 0 }, { Items.FOOL.id, Items.NMUSIC.id, Items.NMUSIC.id, 0, Items.NAUGHTY.id },
			{ 0, Items.NAUGHTY.id, 0, Items.NMUSIC.id, 0 }, { 0, 0, Items.NAUGHTY.id, 0, Items.FOOL.id }, { Items.FOOL.id, 0, 0, 0, 0 }, { Items.NMUSIC.id, 0, 0, 0, 0 },
			{ 0, Items.NMUSIC.id, 0, 0, Items.FOOL.id }, { Items.NAUGHTY.id, 0, Items.NMUSIC.id, Items.NMUSIC.id, Items.NAUGHTY.id }, { Items.NMUSIC.id, Items.FOOL.id, 0, 0, Items.NAUGHTY.id },
			{ 0, Items.FOOL.id, 0, 0, 0 }, { 0, 0, 0, 0, Items.NMUSIC.id }, { 0, Items.NAUGHTY.id, 0, Items.NMUSIC.id, 0 }, { 0, 0, 0, 0, Items.NAUGHTY.id },
			{ Items.NMUSIC.id, 0, 0, 0, 0 }, { Items.NMUSIC.id, 0, 0, 0, 0 }, { 0, Items.FOOL.id, 0, Items.NMUSIC.id, 0 }, { 0, Items.NAUGHTY.id, 0, 0, Items.FOOL.id },
			{ Items.NAUGHTY.id, 0, Items.NAUGHTY.id, 0, 0 }, { 0, 0, 0, Items.NMUSIC.id, 0 }, { Items.NMUSIC.id, 0, Items.NAUGHTY.id, Items.ARROW.id, 0 }, { 0, Items.NMUSIC.id, 0, 0, Items.NMUSIC.id },
			{ Items.NMUSIC.id, 0, 0, Items.NMUSIC.id, Items.FOOL.id }, { 0, Items.NAUGHTY.id, Items.FOOL.id, 0, 0 }, { 0, 0, Items.FOOL.id, Items.FOOL.id, 0 },
			{ Items.NAUGHTY.id, 0, 0, Items.NMUSIC.id, Items.NMUSIC.id }, { 0, 0, 0, Items.NAUGHTY.id, 0 }, { Items.NAUGHTY.id, Items.NMUSIC.id, Items.FOOL.id, 0, Items.NMUSIC.id },
			{ 0, 0, Items.NMUSIC.id, 0, Items.NMUSIC.id }, { Items.NMUSIC.id, 0, Items.NMUSIC.id, Items.NMUSIC.id, 0 }, { Items.FOOL.id, 0, 0, 0, 0 },
			{ 0, Items.NAUGHTY.id, Items.NMUSIC.id, Items.NMUSIC.id, 0 }, { 0, 0, Items.ARROW.id, 0, Items.FOOL.id }, { 0, 0, 0, Items.NMUSIC.id, 0 },
			{ 0, 0, 0, 0, Items.NMUSIC.id }, { 0, 0, 0, 0, 0 }, { Items.NMUSIC.id, Items.NMUSIC.id, 0, 0, Items.FOOL.id }, { 0, 0, 0, 0, Items.NMUSIC.id },
			{ Items.ARROW.id, 0, 0, Items.ARROW.id, 0 }, { 0, 0, Items.NMUSIC.id, Items.JUMPERR.id, 0 }, { 0, 0, Items.FOOL.id, Items.FOOL.id, Items.ARROW.id },
			{ 0, 0, Items.NMUSIC.id, 0, 0 }, { 0, 0, Items.NMUSIC.id, Items.JUMPERR.id, 0 }, { Items.FOOL.id, 0, 0, Items.NMUSIC.id, Items.NMUSIC.id } };

	/**
	 * Delay values given to the Controller through setTimes together with the layout. Entries
	 * range from 0 to 6000, with 200 as the common step and larger values such as 1000, 3000 or
	 * 6000 at intervals. The array is static, so editing one entry changes timing for every
	 * Level3Game.
	 */
	private static final long times[] = { 3000, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200,
			200, 200, 200, 200, 200, 200, 3000, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 700, 200, 200, 200,
			3000, 200, 200, 1000, 700, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 1000, 200, 200, 200, 200,
			200, 200, 200, 1000, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 1000, 200,
			200, 200, 200, 200, 200, 200, 200, 200, 200, 1000, 200, 0, 6000, 200, 700, 300, 300, 500, 300, 3000, 3000,
			200, 200, 700, 200, 1000, 200, 700, 200, 300, 200, 200, 200, 200, 500, 200, 200, 500, 300, 700, 200, 6000,
			200, 200, 200, 200, 3000, 500, 200, 500, 500, 3000, 200, 6000, 500, 300, 1000, 200, 200, 200, 200, 300, 200,
			6000, 1000, 200, 200, 700, 300, 200, 200, 3000, 500, 6000, 300, 300, 500, 200, 200, 500, 500, 200, 700, 200,
			300, 300, 200, 300, 300, 300, 300, 1000, 1000, 6000, 200, 300, 200 };

	/**
	 * Only forwards the context to the base view; nothing level-specific is built here.
	 */
	public Level3Game(Context context) {
		super(context);
	}

	@Override
	protected Bitmap buildBackground() {
		// Decodes the backroud3 drawable and stretches it to the view's current width and height,
		// with filtering on. createScaledBitmap throws IllegalArgumentException when either size
		// is 0 or less, so this must run only after the view has been laid out. Only the scaled
		// result is returned; the full-size decoded bitmap is not referenced afterwards.
		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.backroud3),
				getWidth(), getHeight(), true);
	}

	@Override
	protected void processTimeAction(long time) {
		// Delegates with the same time value and adds no behaviour of its own.
		super.processTimeAction(time);
	}

	@Override
	protected Controller getController() {
		// Builds a new Controller on every call from the shared static layout. setTimes runs
		// before the controller is returned, so the caller always receives it with this level's
		// delay table already attached.
		Controller controller = new Controller(this, getResources(), plantilla);
		controller.setTimes(times);
		return controller;
	}

	@Override
	protected void createSprites() {
		// Adds no sprites of its own, so the base class's sprite set is used unchanged.
		super.createSprites();
	}

	@Override
	protected void addGrounds() {
		// Creates Urbe.NUM ground pieces with indices 0 to NUM-1 and appends them to the inherited
		// grounds list in index order. For example, if NUM were 3, the list would gain Urbe
		// entries with index 0, 1 and 2. Each piece is given the inherited jack field as it stands
		// when this runs, so jack must already be set by then.
		for (int i = 0; i < Urbe.NUM; i++)
			grounds.add(new Urbe(this, getResources(), jack, i));
	}

	@Override
	protected int getColorBack() {
		// Returns a color resource id, not an ARGB value, so the caller has to resolve it through
		// the resources before painting with it.
		return R.color.blue;
	}
}
