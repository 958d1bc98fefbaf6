/*
 * Wires level number 4 to a Level4Game view for the shared GameDisplayLevel screen.
 */
package com.zalterel.whispersjack2.level;

import android.content.Context;

public class Level4 extends GameDisplayLevel {

	@Override
	protected GameView getGameView(Context context) {
		return new Level4Game(context);
	}

	@Override
	protected int getLevel() {
		return 4;
	}
}
