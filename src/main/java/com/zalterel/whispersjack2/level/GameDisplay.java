package com.zalterel.whispersjack2.level;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base activity for a level: full screen, screen kept on, volume keys driving the music stream,
 * and the level's GameView as content.
 */
public abstract class GameDisplay extends Activity {

    private GameView board = null;

    /**
     * En lugar de poner un setContentView de un layout con SurfaceView en el
     * fichero XML, se establece la vista a partir del GameView creado por
     * getGameView
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // recibe la puntuacion acumulada
        Intent intent = getIntent();
        // Score carried over from earlier levels; it is 0 when the extra is absent.
        int score = intent.getIntExtra("score", 0);
        // crea el board
        board = getGameView(this);
        board.setScore(score);
        setContentView(board);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key releases are handled here; presses pass through unchanged.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return super.dispatchKeyEvent(event);
        }
        switch (event.getKeyCode()) {
            // Ignora el menu
            case KeyEvent.KEYCODE_MENU:
                return true;
            // Volver a la pantalla anterior
            case KeyEvent.KEYCODE_BACK:
                // Back ends the level through board.finish, which reports the result, and then
                // closes this activity.
                board.finish();
                finish();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 1.- Obtiene el GameView segun la identificacion que correponda (nivel)<br>
     */
    protected abstract GameView getGameView(Context context);

    /**
     * 2.- Procesa el caso terminar cuando se ha terminado el nivel, debe lanzar
     * el Intent correspondiente del siguiente nivel<br>
     */
    protected abstract void processGameWin(int score);

    /**
     * 3.- Procesa el caso terminar cuando se ha perdido, debe lanzar el Intent
     * GameOver
     */
    protected abstract void processGameOver();

    /**
     * Routes the end of a level to the win or game-over screen, then closes this activity.
     */
    protected void processGameOver(boolean winned, int score) {
        if (winned) {
            this.processGameWin(score);
        } else {
            this.processGameOver();
        }
        finish();
    }

    /**
     * Leaving the activity in any way ends the level. board.finish reports only once because it
     * first checks that the loop is still running.
     */
    @Override
    protected void onPause() {
        super.onPause();
        board.finish();
        finish();
    }


}
