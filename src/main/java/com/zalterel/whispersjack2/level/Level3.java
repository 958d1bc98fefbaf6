package com.zalterel.whispersjack2.level;

import android.content.Context;

/**
 * Level 3 screen: builds a Level3Game view and reports number 3.
 */
public class Level3 extends GameDisplayLevel {
    @Override
    protected GameView getGameView(Context context) {
        return new Level3Game(context);
    }

    @Override
    protected int getLevel() {
        return 3;
    }
}
