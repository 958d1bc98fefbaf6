/*
 * Base surface view for a game screen: it owns the draw loop thread, the background and the sprite
 * lists, and reports the game's end to its hosting activity. surfaceCreated computes the playfield
 * bounds, builds the background and sprites through the subclass hooks and starts the loop.
 * surfaceDestroyed stops and joins the loop. finish hands the result, winned and score, to the
 * GameDisplay that hosts the view.
 */
package com.zalterel.whispersjack2.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.sprite.Sprite;

import java.util.ArrayList;
import java.util.List;

public abstract class GameView extends SurfaceView implements SurfaceHolder.Callback {
    private Bitmap background = null;
    private SurfaceHolder holder = null;
    private GameLoopThread gameLoopThread = null;

    protected List<Sprite> sprites = null;
    protected List<Sprite> grounds = null;

    private int initWidth = 0;
    private int finalWidth = 0;
    private int initHeight = 0;
    private int finalHeight = 0;

    protected boolean winned = false;
    protected int score = 0;
    protected Context context;

    protected abstract Bitmap buildBackground();

    protected abstract void createSprites();

    public GameView(Context context, long fps) {
        super(context);
        this.context = context;
        // A rate of zero selects the loop thread's default rate.
        if (fps == 0) {
            this.gameLoopThread = new GameLoopThread(this);
        } else {
            this.gameLoopThread = new GameLoopThread(this, fps);
        }
        this.holder = getHolder();
        this.sprites = new ArrayList<Sprite>();
        this.grounds = new ArrayList<Sprite>();
        this.winned = false;
        this.holder.addCallback(this);
        setFocusable(true);
    }

    public GameView(Context context) {
        this(context, 0);
    }

    protected void setScore(int score) {
        this.score = score;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // join is retried after any interrupt, so this returns only once the loop thread has ended
        // and no frame is still being drawn.
        boolean retry = true;
        this.gameLoopThread.setRunning(false);
        while (retry) {
            try {
                this.gameLoopThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Playfield bounds: with a width of 700 the left edge is 100 and the right edge 600, so
        // getGameWidth gives 500; the full height is used.
        this.initWidth = this.getWidth() / 7;
        this.finalWidth = this.getWidth() - this.initWidth;
        this.initHeight = 0;
        this.finalHeight = this.getHeight();
        this.background = this.buildBackground();
        // The bounds are set before the hooks run, so sprites built in createSprites can read
        // them.
        this.createSprites();
        this.gameLoopThread.setRunning(true);
        this.gameLoopThread.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.paintBackground(canvas);
        for (Sprite sprite : this.sprites) {
            sprite.drawing(canvas);
        }
    }

    protected void paintBackground(Canvas canvas) {
        canvas.drawColor(getResources().getColor(R.color.wjack_backg));
        canvas.drawBitmap(this.background, 0, 0, null);
    }


    public void finish() {
        // The running flag is cleared before reporting, so only the first call reports. Back and
        // onPause in GameDisplay both call this, and any later call does nothing. The context must
        // be a GameDisplay.
        if (this.gameLoopThread.isRunning()) {
            this.gameLoopThread.setRunning(false);
            ((GameDisplay) this.context).processGameOver(winned, score);
        }
    }

    protected void refresh() {
        this.invalidate();
        this.refreshDrawableState();
    }

    public int getInitWidth() {
        return this.initWidth;
    }

    public int getInitHeight() {
        return this.initHeight;
    }

    public int getFinalWidth() {
        return this.finalWidth;
    }

    public int getFinalHeight() {
        return this.finalHeight;
    }

    public int getGameWidth() {
        return this.finalWidth - this.initWidth;
    }

    public int getGameHeight() {
        return this.finalHeight - this.initHeight;
    }
}
