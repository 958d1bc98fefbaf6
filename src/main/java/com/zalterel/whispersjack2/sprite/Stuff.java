/*
 * A falling Poles sprite drawn from one of nine stuff images chosen by index modulo nine; NUM
 * allows eighteen indexes, so each image is used twice. Placement follows Poles unchanged.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.level.GameView;

public class Stuff extends Poles{

	private static final int ids[] = { R.drawable.stuff_1,
			R.drawable.stuff_2, R.drawable.stuff_3, R.drawable.stuff_4,
			R.drawable.stuff_5, R.drawable.stuff_6, R.drawable.stuff_7,
			R.drawable.stuff_8, R.drawable.stuff_9};
    public static final int NUM = ids.length * 2;
	public Stuff(GameView player,Resources res, Sprite jack,int index) {
		super(player, decodeResource(res, ids[index % ids.length]),
				jack.getWidth());
	}
}
