/*
 * Runs one playable level on top of GameView: each frame it draws the playfield, releases the
 * controller's enemies and notes, checks them against Jack, and ends the level on death or win.
 * Taps released over the left or right button turn Jack. A collision with an enabled enemy stops
 * the music, replaces Jack with a tomb effect and blocks input, while the controller's timeOut
 * starts the win effect. When either effect finishes it calls finish, and the winned flag decides
 * whether the hosting activity shows the next level or game over.
 */
package com.zalterel.whispersjack2.level;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.v4.content.res.ResourcesCompat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.zalterel.whispersjack2.Generator;
import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.sprite.Collision;
import com.zalterel.whispersjack2.sprite.Effect;
import com.zalterel.whispersjack2.sprite.Enemy;
import com.zalterel.whispersjack2.sprite.Fade;
import com.zalterel.whispersjack2.sprite.Jack;
import com.zalterel.whispersjack2.sprite.LeftButton;
import com.zalterel.whispersjack2.sprite.Note;
import com.zalterel.whispersjack2.sprite.RightButton;
import com.zalterel.whispersjack2.sprite.Separators;
import com.zalterel.whispersjack2.sprite.Sprite;
import com.zalterel.whispersjack2.sprite.SpriteActive;
import com.zalterel.whispersjack2.sprite.SpriteItem;
import com.zalterel.whispersjack2.sprite.SpriteOutListener;
import com.zalterel.whispersjack2.sprite.Tomb;
import com.zalterel.whispersjack2.sprite.Winner;

import java.util.ArrayList;
import java.util.List;

public abstract class GameViewLevel extends GameView implements SpriteOutListener, ITimeOut {

    private static final float GESTURE_THRESHOLD_DP = 20.0f;
    protected long lastActionTime;
    private long lastClick;
    protected final static int SCORE_FIRE = 1;
    protected final static int SCORE_BAD1 = 5;
    protected final static int SCORE_BAD2 = 7;
    protected final static int SCORE_BAD3 = 10;
    // tiempo minimo en milisegundos entre dos pulsaciones
    protected final static int TIME_COTA = 100;

    /**
     * Minimum time between two calls of processTimeAction from onDraw.
     */
    protected final static int TIME_ACTION = 1200;
    final float scale = this.getResources().getDisplayMetrics().density;
    private int mGestureThreshold = 0;
    // elementos jugadores
    protected LeftButton bleft = null;
    protected RightButton bright = null;
    protected Jack jack = null;
    protected List<Sprite> effects = null;
    protected List<Sprite> trash = null;
    /**
     * Set on death or win; from then on touches are ignored and no enemy can kill Jack again.
     */
    protected boolean sunken = false;
    protected Effect tomb = null;
    /**
     * Sound ids returned by SoundPool.load, indexed by GameEffect.index.
     */
    private SoundPool sp = null;
    private int[] soundIds = null;
    private Paint paint = null;
    protected Controller controller = null;
    private Separators separats = null;

    protected static enum GameEffect {
        /**
         * index is each effect's first soundIds slot; HIT takes slots 0 to 2 for its three
         * variants, which is why SKID starts at 3 and getSize returns 6.
         */
        HIT(0), SKID(3), BOMB(4), WIN(5);

        protected int index;

        private GameEffect(int index) {
            this.index = index;
        }

        protected static int getSize() {
            return 6;
        }
    }

    private BsoGame bso = null;

    @Override
    public void goChange (Sprite sprite) {
    }

    @Override
    public void goOut (Sprite sprite) {
    }

    protected abstract int getColorBack();

    protected abstract Controller getController();

    protected abstract void addGrounds();

    public GameViewLevel(Context context) {
        // 25 frames per second, which is 40 ms per frame in the loop thread.
        super(context, 25);
        this.trash = new ArrayList<Sprite>();
        this.effects = new ArrayList<Sprite>();
        this.rnd = Generator.getInstance();
        this.lastClick = 0;
        this.sunken = false;
        this.bso = BsoGame.getInstance(context);
        // Stops whatever music is playing and starts the looping level track again.
        this.bso.change(BsoGame.INDEX_LEVEL);
        sp = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // Must follow the SoundPool creation, since createEffects loads every sound into sp.
        this.createEffects();
        // Rounded to whole pixels: at density 1.5, 20 × 1.5 + 0.5 = 30.5, which gives 30. The
        // result sets the score text size and baseline and is passed to Position.configure.
        this.mGestureThreshold = (int) ((GESTURE_THRESHOLD_DP * this.scale) + 0.5f);
        this.paint = new Paint();
        this.paint.setColor(this.getResources().getColor(R.color.wjack_default));
        this.paint.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.bloody), Typeface.BOLD));
        this.paint.setTextSize(mGestureThreshold);
        this.score = 0;
        this.controller = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After death or win the event is consumed and has no effect.
        if (this.sunken) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.processTouchActionDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // descarta pulsaciones demasiado seguidas
                if ((System.currentTimeMillis() - this.lastClick) > TIME_COTA) {
                    // Only accepted releases move lastClick, which onDraw also uses to release the
                    // buttons 1400 ms later.
                    this.lastClick = System.currentTimeMillis();
                    this.processTouchActionUp(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    protected void processTouchActionDown(float x, float y) {
    }

    /**
     * Direction changes only while Jack stands still, and the matching button is shown pressed.
     * The skid sound plays on every accepted release, even outside the buttons.
     */
    protected void processTouchActionUp(float x, float y) {
        // 0 means no button was hit, 1 the left one and 2 the right; the press is shown only after
        // the lock on Jack is let go.
        int key = 0;
        synchronized (this.jack) {
            if (jack.isStill()) {
                if (this.bleft.isTouch(x, y)) {
                    key = 1;
                    jack.changeLeftDirection();
                } else if (this.bright.isTouch(x, y)) {
                    key = 2;
                    jack.changeRightDirection();
                }
            }
        }
        if (key > 0) {
            if (key == 1) {
                synchronized (this.bleft) {
                    this.bleft.pressed(true);
                }
            } else {
                synchronized (this.bright) {
                    this.bright.pressed(true);
                }
            }
        }
        sound(GameEffect.SKID);
    }

    private void processGrounds() {
        // One random ground is tried per call; it is enabled only if it is disabled and collides
        // with no other ground, otherwise nothing changes until the next timed action.
        int random = Generator.getInstance().nextInt(this.grounds.size());
        SpriteActive sa = (SpriteActive) this.grounds.get(random);
        if (!sa.isEnabled()) {
            boolean enabled = true;
            for (int i = grounds.size() - 1; i >= 0; i--) {
                if (i != random) {
                    if (sa.isCollition(this.grounds.get(i))) {
                        enabled = false;
                        break;
                    }
                }
            }
            if (enabled) {
                sa.setEnabled(true);
            }
        }
    }

    protected void processTimeAction(long time) {
        this.lastActionTime = time;
        this.separats.update();
        this.processGrounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long time = System.currentTimeMillis();
        // Buttons stay drawn as pressed until 1400 ms after the last accepted release.
        if ((time - lastClick) > 1400) {
            if (this.bleft.isPressed()) {
                this.bleft.pressed(false);
            }
            if (this.bright.isPressed()) {
                this.bright.pressed(false);
            }
        }
        super.paintBackground(canvas);
        this.separats.drawing(canvas);
        // hasNext enables the next controller row when its delay is due; next does nothing.
        if (this.controller.hasNext(time)) {
            this.controller.next();
        }
        // Example: after an action at 10000, the next one runs on the first frame after 11200.
        if ((time - this.lastActionTime) > TIME_ACTION) {
            this.processTimeAction(time);
        }
        // Walks from the end of the list; when Jack is removed the indices shift, so the break
        // leaves the loop at once.
        for (int i = sprites.size() - 1; i >= 0; i--) {
            Sprite s = this.sprites.get(i);
            if (s instanceof Note) {
                SpriteItem si = (SpriteItem) s;
                if (si.isEnabled()) {
                    // Notes test the overlap in both directions, while enemies below test it only
                    // from Jack's side.
                    if ((this.jack.isCollition(s)) || s.isCollition(this.jack)) {
                        si.deactivate();
                        this.score += Note.SCORE;
                        this.sound(GameEffect.HIT);
                    }
                }
            } else if (s instanceof Enemy) {
                Enemy e = (Enemy) s;
                if (e.isEnabled()) {
                    // sunken stops a second death once the tomb is running, and stops a death
                    // after a win.
                    if (this.jack.isCollition(s) && !this.sunken) {
                        this.bso.stop();
                        this.sprites.remove(this.jack);
                        this.tomb.set(this.jack);
                        this.tomb.addEffectStopListener(this);
                        this.effects.add(tomb);
                        this.sunken = true;
                        // sonido de muerte                        
                        this.sound(GameEffect.BOMB);
                        break;
                    } else {
                        boolean stop = false;
                        // Each enabled enemy is compared with the enabled enemies before it in the
                        // list; the last one found overlapping becomes the one it is passing, and
                        // the link is cleared when none overlaps.
                        for (int j = i - 1; j >= 0; j--) {
                            Sprite sa = this.sprites.get(j);
                            if (sa instanceof Enemy) {
                                if (((SpriteActive) sa).isEnabled()) {
                                    if (s.isCollition(sa) || sa.isCollition(s)) {
                                        e.setPassing((Enemy) sa);
                                        stop = true;
                                    }
                                }
                            }
                        }
                        if (!stop && e.isPassing()) {
                            e.setPassing(null);
                        }
                    }
                }
            }
        }
        for (Sprite s : this.sprites) {
            s.drawing(canvas);
        }
        for (Sprite s : this.effects) {
            s.drawing(canvas);
        }
        // Finished effects are dropped only after this frame has drawn them.
        for (Sprite s : this.trash) {
            this.effects.remove(s);
        }
        for (Sprite s : this.grounds) {
            s.drawing(canvas);
        }
        this.bleft.drawing(canvas);
        this.bright.drawing(canvas);
        // The score is padded to six digits, so 1234 shows as 001234; the baseline sits 2 px below
        // the text size.
        canvas.drawText("SCORE: " + String.format("%06d", score), 2, (mGestureThreshold + 2), paint);
    }

    private void createEffects() {
        // HIT's two extra variants fill slots 1 and 2.
        soundIds = new int[GameEffect.getSize()];
        soundIds[GameEffect.HIT.index] = this.sp.load(context, R.raw.e_hit1, 1);
        soundIds[GameEffect.HIT.index + 1] = this.sp.load(context, R.raw.e_hit2, 1);
        soundIds[GameEffect.HIT.index + 2] = this.sp.load(context, R.raw.e_hit3, 1);
        soundIds[GameEffect.SKID.index] = this.sp.load(context, R.raw.e_skid, 1);
        soundIds[GameEffect.BOMB.index] = this.sp.load(context, R.raw.e_bomb, 1);
        soundIds[GameEffect.WIN.index] = this.sp.load(context, R.raw.e_win, 1);
    }

    protected SoundPool sound(GameEffect effect) {
        switch (effect) {
            case HIT:
                // HIT picks its slot with nextInt(3), covering the three hit sounds in slots 0 to
                // 2. Every play uses full volume on both channels, no loop and normal rate.
                sp.play(this.soundIds[Generator.getInstance().nextInt(3)], 1, 1, 1, 0, 1);
                break;
            default:
                sp.play(this.soundIds[effect.index], 1, 1, 1, 0, 1);
        }
        return sp;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop thread is joined first, so no frame can still play a sound when the pool is
        // released.
        super.surfaceDestroyed(holder);
        this.bso.stop();
        this.sp.release();
    }

    @Override
    public void notifyEffectFadeFinish(Sprite effect, Fade direction) {
        // Only Collision effects are removed when their fade ends.
        if (effect instanceof Collision) {
            this.trash.add(effect);
        }
    }

    @Override
    public void notifyEffectFinish(Sprite effect) {
        // Tomb and Winner both end the level through finish; winned, set only by timeOut, tells
        // the activity which outcome to show.
        if (effect instanceof Tomb) {
            this.finish();
        } else if (effect instanceof Winner) {
            this.finish();
        }
        // Queued here and removed from effects after the next frame's drawing.
        this.trash.add(effect);
    }

    /**
     * Registers the controller with each item through addIDeactivate and appends every item of
     * every row to sprites, after Jack.
     */
    private int setSpriteItems() {
        int count = 0;
        for (int i = 0; i < controller.size(); i++) {
            for (int j = 0; j < controller.size(i); j++) {
                SpriteItem si = controller.get(i, j);
                si.addIDeactivate(this.controller);
                this.sprites.add(si);
                count++;
            }
        }
        return count;
    }

    @Override
    protected void createSprites() {
        // Position is configured from this view before any sprite is built; the controller's load
        // reads it for the items' x positions.
        this.position = Position.getInstance().configure(this, this.mGestureThreshold);
        // The separator lines sit at width/3.5 and 2.5 times that; with a width of 700 they fall
        // at 200 and 500, at full height.
        this.separats = new Separators(this.getWidth() / 3.5f, this.getWidth() / 3.5f * 2.5f,
                this.getFinalHeight());
        this.jack = new Jack(this, this.getResources());
        this.addGrounds();
        this.bleft = new LeftButton(this, this.getResources());
        this.bright = new RightButton(this, this.getResources());
        this.tomb = new Tomb(this, this.getResources());
        // Jack is added first, so item sprites follow him in the list and the reverse collision
        // walk visits him last.
        this.sprites.add(this.jack);
        this.controller = this.getController();
        this.setSpriteItems();
        // The controller is requested only after Position is configured and Jack exists, and this
        // view then listens for its timeOut and newDisplay.
        this.controller.addITimeOut(this);
    }

    @Override
    public void timeOut() {
        // The win sequence turns the music off and plays the win sound. It places a Winner effect
        // at Jack, whose end calls finish, lowers Jack and blocks input.
        this.bso.stop();
        this.sound(GameEffect.WIN);
        Winner win = new Winner(this, this.getResources());
        win.set(this.jack);
        win.addEffectStopListener(this);
        this.jack.down();
        this.winned = true;
        this.sunken = true;
        this.effects.add(win);
        // Unregistering stops later controller timeouts from starting the win again.
        this.controller.removeITimeOut(this);
    }

    @Override
    public void newDisplay() {
        // Items that are not enabled are dropped, walking from the end so removals do not shift
        // unvisited indices; the newly loaded template's items are then appended.
        for (int i = sprites.size() - 1; i >= 0; i--) {
            if (sprites.get(i) instanceof SpriteItem) {
                if (!((SpriteItem) sprites.get(i)).isEnabled()) {
                    this.sprites.remove(i);
                }
            }
        }
        this.setSpriteItems();
    }

    protected Position position;
    protected Generator rnd;
}
