/*
 * Sends a won level to the PreLevel screen with the next level number and the score, and a lost
 * one to GameOver; the base activity finishes itself after either start.
 */
package com.zalterel.whispersjack2.level;

import android.content.Intent;
import android.os.Bundle;

import com.zalterel.whispersjack2.GameOver;
import com.zalterel.whispersjack2.PreLevel;

public abstract class GameDisplayLevel extends GameDisplay {

    protected abstract int getLevel();

    /**
     * By default a level is followed by the next number, so level 2 leads to 3.
     */
    protected int getNextLevel() {
        return this.getLevel() + 1;
    }

    @Override
    protected void processGameWin(int score) {
        Bundle args = new Bundle();
        args.putInt("level", this.getNextLevel());
        args.putInt("score", score);
        startActivity((new Intent(this, PreLevel.class)).putExtras(args));
    }

    @Override
    protected void processGameOver() {
        startActivity(new Intent(this, GameOver.class));
    }
}
