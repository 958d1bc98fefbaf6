package com.zalterel.whispersjack2.level;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * La parte del anfitrion (Robolectric no la hace solo): construye cada actividad desde su Intent,
 * da a la vista de cada nivel una superficie que dibuja sobre un bitmap, avisa surfaceCreated y
 * surfaceDestroyed, y entrega pulsaciones y teclas. Con step el bucle del juego dibuja de uno en
 * uno.
 */
public class Host {

    /** SurfaceView cuyo holder dibuja sobre un bitmap del tamaño de la vista. */
    @Implements(SurfaceView.class)
    public static class Surface extends ShadowSurfaceView {
        @RealObject
        private SurfaceView view;
        private final Holder holder = new Holder(this);

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    public static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
        private final Surface surface;
        private Bitmap bitmap;
        private final Semaphore gate = new Semaphore(0);
        private final Semaphore drawn = new Semaphore(0);
        private volatile boolean stepped = true;
        /** La superficie no esta disponible en el siguiente cuadro: lockCanvas devuelve null. */
        volatile boolean lost = false;

        Holder(Surface surface) {
            this.surface = surface;
        }

        @Override
        public Canvas lockCanvas() {
            if (stepped) {
                gate.acquireUninterruptibly();
            }
            if (lost) {
                // el permiso queda para el cuadro siguiente
                lost = false;
                gate.release();
                return null;
            }
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(surface.view.getWidth(), surface.view.getHeight(), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            drawn.release();
        }
    }

    private ActivityController<? extends Activity> controller;
    public Activity activity;
    public GameViewLevel view;

    public Host() {
        // sin esto MediaPlayer.create devuelve null y BsoGame no suena
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Construye la actividad del Intent; si es un nivel, crea su superficie. */
    public Activity start(Intent intent) {
        controller = Robolectric.buildActivity(activity(intent), intent).setup();
        activity = controller.get();
        view = null;
        if (activity instanceof GameDisplay) {
            view = (GameViewLevel) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            for (SurfaceHolder.Callback callback : holder().getCallbacks()) {
                callback.surfaceCreated(holder());
            }
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activity(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Holder holder() {
        return (Holder) view.getHolder();
    }

    /** Deja dibujar un cuadro al bucle; false si el bucle ya no dibuja. */
    public boolean step() {
        holder().gate.release();
        try {
            return holder().drawn.tryAcquire(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return false;
        }
    }

    /** Siguiente actividad lanzada por la actual: termina esta y construye aquella. */
    public Activity follow() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        end();
        return next == null ? null : start(next);
    }

    public void end() {
        if (controller == null) {
            return;
        }
        if (view != null) {
            // el bucle corre libre hasta que surfaceDestroyed lo para
            holder().stepped = false;
            holder().gate.release();
            for (SurfaceHolder.Callback callback : holder().getCallbacks()) {
                callback.surfaceDestroyed(holder());
            }
        }
        controller.pause().stop().destroy();
        controller = null;
    }

    public void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    public void left() {
        tap(view.bleft.getWidth() / 2, view.getHeight() - view.bleft.getHeight() * 3 / 4);
    }

    public void right() {
        tap(view.getWidth() - view.bright.getWidth() / 2, view.getHeight() - view.bright.getHeight() * 3 / 4);
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Copia del ultimo cuadro dibujado por el nivel, o de la pantalla de una actividad. */
    public Bitmap frame() {
        if (view == null) {
            android.view.View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            return bitmap;
        }
        synchronized (holder()) {
            return holder().bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    public static void save(Bitmap bitmap, String file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Coloca un sprite en x, y (los campos son protegidos del paquete sprite). */
    public static void place(Object sprite, int x, int y) throws ReflectiveOperationException {
        Class<?> type = com.zalterel.whispersjack2.sprite.Sprite.class;
        Field fx = type.getDeclaredField("x");
        Field fy = type.getDeclaredField("y");
        fx.setAccessible(true);
        fy.setAccessible(true);
        fx.setInt(sprite, x);
        fy.setInt(sprite, y);
    }
}
