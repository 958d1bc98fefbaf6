/*
 * A Poles sprite drawn from one of six plant images, chosen by index modulo six, so indexes 0 and
 * 6 share an image; NUM allows twelve indexes.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.level.GameView;

public class Plant extends Poles{
	private static final int ids[] = { R.drawable.plant_1, R.drawable.plant_2,
			R.drawable.plant_3, R.drawable.plant_4, R.drawable.plant_5,
			R.drawable.plant_6 };
	public static final int NUM = ids.length * 2;

	public Plant(GameView player, Resources res, Sprite jack, int index) {
		super(player,decodeResource(res, ids[index % ids.length]),jack.getWidth());
	}

}
