/*
 * Shows the game-over screen by inflating the game_over layout, with no input handling.
 */
package com.zalterel.whispersjack2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Pantalla de partida perdida.
 */
public class GameOver extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_over);
    }
}
