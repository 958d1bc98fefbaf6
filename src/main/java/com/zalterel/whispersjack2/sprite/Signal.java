/*
 * A falling Poles sprite drawn from one of eight signal images; images 6 and 7 are kept to the
 * left and right side respectively, and the rest use the Poles coin flip.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;

import com.zalterel.whispersjack2.Generator;
import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Position;

public class Signal extends Poles{

	private static final int ids[] = { R.drawable.signal_1,
			R.drawable.signal_2, R.drawable.signal_3, R.drawable.signal_4,
			R.drawable.signal_5, R.drawable.signal_6, R.drawable.signal_7,
			R.drawable.signal_8 };
	public static final int NUM = ids.length * 2;
	private int index;

	public Signal(GameView player, Resources res, Sprite jack, int index) {
		super(player, 
				decodeResource(res, ids[index % ids.length])
				, jack.getWidth());
		this.index = index;
	}

	@Override
	protected void ubicate() {
		if (index % ids.length == 6) {
			x = (Generator.getInstance().hasCaraCruz()) ? 0 : getWidth() / 2;
			y = 0;
			if (x + getWidth() > Position.getInstance().getPosition(0))
				x = 0;

		} else if (index % ids.length == 7) {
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
