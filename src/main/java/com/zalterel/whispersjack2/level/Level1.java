/*
 * Screen for level one: hands GameDisplayLevel a Level1Game view and level number 1.
 */
package com.zalterel.whispersjack2.level;

import android.content.Context;

public class Level1 extends GameDisplayLevel {
    @Override
    protected GameView getGameView(Context context) {
        return new Level1Game(context);
    }

    @Override
    protected int getLevel() {
        return 1;
    }
}
