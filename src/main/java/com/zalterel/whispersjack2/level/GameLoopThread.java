/*
 * Runs the drawing loop for a GameView. Each pass locks the surface canvas, lets the view paint it
 * under the holder's lock, posts it, and sleeps for whatever remains of the frame period. The loop
 * runs until setRunning(false), which GameView sets before joining the thread.
 */
package com.zalterel.whispersjack2.level;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * onDraw is called directly on the surface's canvas rather than through the view system, and this
 * annotation keeps lint from flagging it.
 */
@SuppressLint("WrongCall")
public class GameLoopThread extends Thread {
    private static final long FPS = 15;
    private GameView board = null;
    private long fps = 0;
    /**
     * volatile so a false set from another thread is seen by the loop on its next check.
     */
    private volatile boolean running = false;

    public GameLoopThread(GameView board, long fps) {
        super();
        this.board = board;
        this.fps = fps;
        this.setRunning(false);
    }

    public GameLoopThread(GameView board) {
        this(board, FPS);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void run() {
        // Frame period in milliseconds: 15 fps gives 66 and 25 fps gives 40; fps must not be zero.
        long ticksPS = 1000 / this.fps;
        long startTime;
        long sleepTime;
        while (this.running) {
            startTime = System.currentTimeMillis();
            Canvas c = null;
            SurfaceHolder holder = null;
            try {
                holder = this.board.getHolder();
                c = holder.lockCanvas();
                // No canvas while the surface is unavailable: the frame is skipped.
                if (c != null) {
                    synchronized (holder) {
                        this.board.onDraw(c);
                    }
                }
            } finally {
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }
            // Example at 40 ms: a 25 ms frame sleeps 15 ms; a 50 ms frame gives -10, so the else
            // branch still sleeps 10 ms and yields the CPU.
            sleepTime = ticksPS - (System.currentTimeMillis() - startTime);
            try {
                if (sleepTime > 0) {
                    sleep(sleepTime);
                } else {
                    sleep(10);
                }
            } catch (Exception e) {
            }
        }
    }
}
