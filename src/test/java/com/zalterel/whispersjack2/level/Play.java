/*
 * Plays the game from the launcher for a set time, reading play.seconds, play.taps and play.level
 * from system properties. One loop does the work. It steps level frames and delivers the timed
 * taps between them. It taps each PreLevel once that screen has been up for over a second, stops
 * at GameOver, and otherwise sleeps. Every tenth drawn frame and each level's last frame are saved
 * as PNG, each screen change is printed with the elapsed seconds, and host.follow moves on to
 * whatever activity the finishing one started.
 */
package com.zalterel.whispersjack2.level;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zalterel.whispersjack2.GameOver;
import com.zalterel.whispersjack2.PreLevel;
import com.zalterel.whispersjack2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * El arranque del juego en su anfitrion, fuera de la bateria de pruebas:
 * mvn -q test -Dtest=Play -Dplay.seconds=20 -Dplay.taps=5:R,6:R,8:L,30:B [-Dplay.level=N]
 * Lanza la actividad lanzadora, pulsa cada PreLevel, entrega las pulsaciones (segundos desde el
 * arranque: R derecha, L izquierda, B tecla atras), guarda cuadros en target/play y escribe cada
 * cambio de pantalla con el nivel y la puntuacion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    /**
     * elapsed measures from here, so 1500 ms later it reads 1.5.
     */
    private final long start = System.currentTimeMillis();
    private final Host host = new Host();
    private int frames = 0;
    private int saved = 0;

    @Test
    public void play() throws Exception {
        double seconds = Double.parseDouble(System.getProperty("play.seconds", "20"));
        List<String> taps = new ArrayList<String>(Arrays.asList(System.getProperty("play.taps", "").split(",")));
        // An empty play.taps splits into one empty item, which is removed here so no tap is parsed
        // from it.
        taps.remove("");
        new File("target/play").mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // -Dplay.level=N: el lanzador recibe el nivel, como tras ganar el anterior
        if (System.getProperty("play.level") != null) {
            launcher.putExtra("level", Integer.getInteger("play.level"));
        }
        show(host.start(launcher));
        double shown = elapsed();
        while (elapsed() < seconds) {
            Activity activity = host.activity;
            if (host.view != null) {
                boolean drawn = host.step();
                // Only drawn frames are counted, so a frame that misses the two-second wait is
                // neither counted nor saved.
                if (drawn && ++frames % 10 == 0) {
                    save();
                }
                // Only the head entry is checked, so taps must be listed in rising seconds;
                // sending stops once the level is finishing.
                while (!taps.isEmpty() && !activity.isFinishing()
                        && Double.parseDouble(taps.get(0).split(":")[0]) <= elapsed()) {
                    String key = taps.remove(0).split(":")[1];
                    System.out.printf("%6.1fs tap %s%n", elapsed(), key);
                    if (key.equals("L")) {
                        host.left();
                    } else if (key.equals("R")) {
                        host.right();
                    } else {
                        host.back();
                    }
                }
            } else if (activity instanceof PreLevel && elapsed() - shown > 1) {
                // Taps the middle of the width, 100 pixels down.
                host.tap(activity.getWindow().getDecorView().getWidth() / 2f, 100);
            } else if (activity instanceof GameOver) {
                break;
            } else {
                Thread.sleep(50);
            }
            if (activity.isFinishing()) {
                if (host.view != null) {
                    save();
                    System.out.printf("%6.1fs %s ends, score %d%n", elapsed(), name(activity), host.view.score);
                }
                Activity next = host.follow();
                // A null next activity means the finished one started nothing, as after the last
                // PreLevel.
                if (next == null) {
                    System.out.printf("%6.1fs the game is closed%n", elapsed());
                    return;
                }
                show(next);
                shown = elapsed();
            }
        }
        host.end();
        System.out.printf("%6.1fs stopped after %s s%n", elapsed(), seconds);
    }

    private void show(Activity activity) throws Exception {
        String text;
        if (activity instanceof GameDisplayLevel) {
            text = "level " + ((GameDisplayLevel) activity).getLevel() + ", score " + host.view.score;
        } else if (activity instanceof PreLevel) {
            text = ((TextView) activity.findViewById(R.id.level)).getText().toString().replace('\n', ' ')
                    + ", " + ((TextView) activity.findViewById(R.id.score)).getText();
        } else {
            text = activity.getString(R.string.game_over);
        }
        System.out.printf("%6.1fs screen %s: %s%n", elapsed(), name(activity), text);
        if (host.view == null) {
            save();
        }
    }

    private void save() throws Exception {
        // Names each frame by a running four-digit count and the activity, such as
        // 0007-Level1.png.
        Host.save(host.frame(), String.format("target/play/%04d-%s.png", ++saved, name(host.activity)));
    }

    private static String name(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    private double elapsed() {
        return (System.currentTimeMillis() - start) / 1000.0;
    }
}
