/*
 * A falling Poles sprite drawn from one of nine urbe images by index modulo nine, with NUM
 * allowing 27 indexes; images 5 and 6 are kept to the left and right side, and the rest use Poles
 * placement.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;

import com.zalterel.whispersjack2.Generator;
import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Position;

public class Urbe extends Poles {
	private static final int ids[] = { R.drawable.urbe_1, R.drawable.urbe_2,
			R.drawable.urbe_3, R.drawable.urbe_4, R.drawable.urbe_5,
			R.drawable.urbe_6, R.drawable.urbe_7, R.drawable.urbe_8,
			R.drawable.urbe_9 };
	public static final int NUM = ids.length * 3;
	private int index;

	public Urbe(GameView player, Resources res, Sprite jack, int index) {
		super(player, decodeResource(res, ids[index % ids.length]),
				jack.getWidth());
		this.index = index;
	}

	@Override
	protected void ubicate() {
		if (index % ids.length == 5) {
			x = (Generator.getInstance().hasCaraCruz()) ? 0 : getWidth() / 2;
			y = 0;
			if (x + getWidth() > Position.getInstance().getPosition(0))
				x = 0;
		} else if (index % ids.length == 6) {
			x = (Generator.getInstance().hasCaraCruz()) ? gameView.getWidth() - getWidth()
					: gameView.getWidth() - getWidth() - getWidth() / 2;
			y = 0;
			if (x < Position.getInstance().getPosition(4) + desplaz)
				x = gameView.getWidth() - getWidth();
		} else {
			super.ubicate();
		}
	}

}
