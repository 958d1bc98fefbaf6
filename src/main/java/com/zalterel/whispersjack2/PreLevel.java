package com.zalterel.whispersjack2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zalterel.whispersjack2.level.Level1;
import com.zalterel.whispersjack2.level.Level2;
import com.zalterel.whispersjack2.level.Level3;
import com.zalterel.whispersjack2.level.Level4;

/**
 * Pantalla previa a cada nivel y arranque del juego: muestra el nivel y la puntuacion, y una
 * pulsacion lanza el nivel. Pasado el ultimo nivel muestra el final del juego.
 */
public class PreLevel extends Activity {
    // actividad de cada nivel, la primera es el nivel 1
    private static final Class<?>[] LEVELS = {Level1.class, Level2.class, Level3.class, Level4.class};
    private int level = 1;
    private int score = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_level);
        // sin extras es el arranque: nivel 1 con 0 puntos
        this.level = getIntent().getIntExtra("level", 1);
        this.score = getIntent().getIntExtra("score", 0);
        TextView title = findViewById(R.id.level);
        if (this.level > LEVELS.length) {
            title.setText(R.string.game_complete);
        } else {
            title.setText(getString(R.string.level, this.level));
        }
        ((TextView) findViewById(R.id.score)).setText(getString(R.string.score, this.score));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.level <= LEVELS.length) {
                startActivity(new Intent(this, LEVELS[this.level - 1]).putExtra("score", this.score));
            }
            finish();
        }
        return true;
    }
}
