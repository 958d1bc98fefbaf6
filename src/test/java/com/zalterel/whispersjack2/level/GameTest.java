/*
 * Drives every activity of the game under Robolectric through Host and checks the launch screen,
 * levels, music, buttons, collisions and level endings. Frames are drawn one at a time with
 * host.step, and each must finish within Host's two-second wait. Rows of sprites are released by
 * calling the Controller's hasNext with a clock that moves 10000 ahead per call. release finds a
 * newly enabled sprite, onJack puts one on Jack, finish steps until the activity ends, and
 * playAllRows clears each screen until the view is winned.
 */
package com.zalterel.whispersjack2.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.zalterel.whispersjack2.GameOver;
import com.zalterel.whispersjack2.PreLevel;
import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.sprite.Enemy;
import com.zalterel.whispersjack2.sprite.Note;
import com.zalterel.whispersjack2.sprite.Sprite;
import com.zalterel.whispersjack2.sprite.SpriteItem;
import com.zalterel.whispersjack2.sprite.Tomb;
import com.zalterel.whispersjack2.sprite.Winner;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Cada trabajo del juego desde sus actividades, con la parte del anfitrion de Host. El bucle del
 * juego dibuja cuadro a cuadro (step), y el tiempo del Controller se adelanta donde haria falta
 * esperar un nivel entero.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Host host = new Host();
    /**
     * Clock fed to the Controller: it starts at wall time and only grows, by 10000 per call, which
     * is more than the largest entry (6000) in Level2Game's times.
     */
    private long time = System.currentTimeMillis();

    /**
     * Host.end returns at once when nothing is running, so it is harmless after tests that already
     * ended their host.
     */
    @After
    public void end() {
        host.end();
    }

    /**
     * Host.start also fires surfaceCreated, so the game loop then waits in lockCanvas for its
     * first step.
     */
    private Activity level(Class<? extends Activity> type, int score) {
        return host.start(new Intent(context, type).putExtra("score", score));
    }

    private void steps(int count) {
        for (int i = 0; i < count; i++) {
            assertTrue(host.step());
        }
    }

    /** Suelta filas adelantando el tiempo hasta que una trae el tipo pedido. */
    private <T extends Sprite> T release(Class<T> type) {
        // Each pass must release a row, so running out of rows fails the assertion instead of
        // looping forever.
        while (true) {
            assertTrue(host.view.controller.hasNext(time += 10000));
            for (Sprite sprite : host.view.sprites) {
                // Only enabled sprites count, so a sprite already used or deactivated is skipped
                // and another row is released.
                if (type.isInstance(sprite) && ((SpriteItem) sprite).isEnabled()) {
                    return type.cast(sprite);
                }
            }
        }
    }

    /** Suelta un sprite del tipo y lo pone sobre Jack, que sigue en la columna del centro. */
    private <T extends Sprite> T onJack(Class<T> type) throws ReflectiveOperationException {
        T sprite = release(type);
        // Column 2 is where Jack starts, and the y is Jack's: the final height minus Jack's
        // height.
        Host.place(sprite, Position.getInstance().getPosition(2), host.view.getFinalHeight() - host.view.jack.getHeight());
        return sprite;
    }

    /** Pasos hasta que el nivel termina; devuelve la actividad que lanza. */
    private Intent finish() {
        // Stops on a finishing activity or on a frame not drawn in time; the assert after the loop
        // tells the two apart.
        while (!host.activity.isFinishing() && host.step()) {
        }
        assertTrue(host.activity.isFinishing());
        return shadowOf(host.activity).getNextStartedActivity();
    }

    /**
     * An x matching none of the NUM_POSITIONS positions gives -1, which fails any expected column.
     */
    private int column() {
        // getCenterX es x mas un cuarto de la hoja de tres cuadros
        int x = host.view.jack.getCenterX() - host.view.jack.getWidth() * 3 / 4;
        for (int i = 0; i < Position.NUM_POSITIONS; i++) {
            if (x == Position.getInstance().getPosition(i)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void preLevelStartsEachLevelWithItsScoreAndEndsAfterTheLast() {
        host.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        assertTrue(host.activity instanceof PreLevel);
        host.tap(10, 10);
        assertTrue(host.follow() instanceof Level1);
        assertEquals(0, host.view.score);
        host.end();

        host.start(new Intent(context, PreLevel.class).putExtra("level", 3).putExtra("score", 42));
        host.tap(10, 10);
        Intent next = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Level3.class.getName(), next.getComponent().getClassName());
        assertEquals(42, next.getIntExtra("score", 0));
        host.end();

        // Level 5 is past the four levels, so the title is game_complete, 99 shows zero-padded,
        // and a tap finishes without starting anything.
        host.start(new Intent(context, PreLevel.class).putExtra("level", 5).putExtra("score", 99));
        assertEquals(context.getString(R.string.game_complete),
                ((TextView) host.activity.findViewById(R.id.level)).getText().toString());
        assertEquals("SCORE: 000099", ((TextView) host.activity.findViewById(R.id.score)).getText().toString());
        host.tap(10, 10);
        assertNull(shadowOf(host.activity).getNextStartedActivity());
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void everyLevelDrawsAndReleasesEnemiesAndNotes() {
        Class<?>[] levels = {Level1.class, Level2.class, Level3.class, Level4.class};
        for (Class<?> type : levels) {
            level(type.asSubclass(Activity.class), 0);
            steps(2);
            assertTrue(release(Enemy.class).isEnabled());
            assertTrue(release(Note.class).isEnabled());
            steps(2);
            host.end();
        }
    }

    @Test
    public void loopSkipsAFrameWithoutSurfaceAndDrawsTheNext() {
        level(Level1.class, 0);
        steps(1);
        // The next lockCanvas returns null and hands its permit back, so the following step passes
        // only if the loop gets past the null canvas and draws again.
        host.holder().lost = true;
        steps(1);
    }

    @Test
    public void musicStartsAgainAfterTheLevelStopsIt() throws Exception {
        level(Level1.class, 0);
        steps(1);
        host.end();
        // surfaceDestroyed suelta el reproductor; start crea otro
        BsoGame bso = BsoGame.getInstance(context);
        bso.start();
        Field slots = BsoGame.class.getDeclaredField("bsoMapa");
        slots.setAccessible(true);
        assertTrue(((MediaPlayer[]) slots.get(bso))[0].isPlaying());
        bso.stop();
    }

    @Test
    public void buttonsMoveJackOneColumnWithinTheFive() {
        level(Level1.class, 0);
        steps(1);
        assertEquals(2, column());
        // R derecha, L izquierda, y la columna que sigue a cada pulsacion
        String taps = "RRRLLLLL";
        // Starting at 2, R gives 3 and 4 and a third R stays at 4; L then goes 3, 2, 1, 0 and the
        // last L stays at 0.
        int[] expected = {3, 4, 4, 3, 2, 1, 0, 0};
        for (int i = 0; i < taps.length(); i++) {
            if (taps.charAt(i) == 'R') {
                host.right();
            } else {
                host.left();
            }
            steps(6);
            assertEquals(expected[i], column());
        }
    }

    @Test
    public void noteReachingJackAddsThreeOnce() throws Exception {
        level(Level1.class, 10);
        steps(1);
        Note note = onJack(Note.class);
        steps(1);
        // 10 plus 3 for the note gives 13; three more frames leave 13, so the note scores once.
        assertEquals(13, host.view.score);
        assertFalse(note.isEnabled());
        steps(3);
        assertEquals(13, host.view.score);
    }

    @Test
    public void enemyHittingJackEndsInTombAndGameOver() throws Exception {
        level(Level1.class, 0);
        steps(1);
        onJack(Enemy.class);
        steps(1);
        assertTrue(host.view.sunken);
        assertTrue(host.view.effects.get(0) instanceof Tomb);
        assertFalse(host.view.sprites.contains(host.view.jack));
        assertEquals(GameOver.class.getName(), finish().getComponent().getClassName());
    }

    private static SpriteItem first(Controller controller) {
        int i = 0;
        // Returns the first item of the first non-empty list, so at least one item must remain
        // somewhere.
        while (controller.size(i) == 0) {
            i++;
        }
        return controller.get(i, 0);
    }

    /** Juega todas las filas; cada pantalla se limpia cuando su ultima fila ha salido. */
    private int playAllRows() {
        // Counts only the hasNext calls that release a row.
        Controller controller = host.view.controller;
        int rows = 0;
        while (!host.view.winned) {
            if (controller.hasNext(time += 10000)) {
                rows++;
                continue;
            }
            // con la pantalla aun ocupada no se carga la siguiente
            SpriteItem first = first(controller);
            assertFalse(controller.hasNext(time += 10000));
            assertSame(first, first(controller));
            // Deactivating every item of every list frees the screen for the next call.
            for (int i = 0; i < controller.size(); i++) {
                for (int j = 0; j < controller.size(i); j++) {
                    controller.get(i, j).deactivate();
                }
            }
            // The result of this call is not counted as a row.
            controller.hasNext(time += 10000);
            assertTrue(host.view.winned || first != first(controller));
        }
        return rows;
    }

    @Test
    public void lastRowPlayedWinsIntoNextLevelWithTheScore() {
        level(Level1.class, 25);
        steps(1);
        // After Level1's 86 rows the view wins, and the intent to PreLevel carries level 2 with
        // the same 25.
        assertEquals(86, playAllRows());
        steps(1);
        assertTrue(host.view.effects.get(0) instanceof Winner);
        Intent next = finish();
        assertEquals(PreLevel.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("level", 0));
        assertEquals(25, next.getIntExtra("score", 0));
    }

    @Test
    public void backKeyEndsLevelIntoGameOver() {
        level(Level2.class, 0);
        steps(1);
        host.back();
        assertTrue(host.activity.isFinishing());
        assertEquals(GameOver.class.getName(), shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyLevelReleasesAllItsRowsThenEndsOnce() {
        Class<?>[] levels = {Level1.class, Level2.class, Level3.class, Level4.class};
        // filas sin contar la de RESET
        int[] rows = {86, 86, 171, 172};
        for (int k = 0; k < levels.length; k++) {
            level(levels[k].asSubclass(Activity.class), 0);
            assertEquals(rows[k], playAllRows());
            // Five more hasNext calls after winning must not add a second Winner.
            for (int i = 0; i < 5; i++) {
                host.view.controller.hasNext(time += 10000);
            }
            int winners = 0;
            for (Sprite effect : host.view.effects) {
                winners += effect instanceof Winner ? 1 : 0;
            }
            assertEquals(1, winners);
            host.end();
        }
    }
}
