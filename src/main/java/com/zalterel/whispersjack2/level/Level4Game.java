/*
 * Sets up one level on top of GameViewLevel: a stretched background image, a background colour
 * resource, a row of Stuff ground sprites, and a Controller fed with two static tables. The
 * plantilla grid lists item ids row by row, five per row. The times array holds one long per row,
 * so both tables advance in step. The tables follow the layout Template reads: rows are grouped
 * into sections split by rows whose first cell is RESET.id, and times is indexed by the same
 * absolute row number. processTimeAction and createSprites only defer to the superclass.
 */
package com.zalterel.whispersjack2.level;

import static com.zalterel.whispersjack2.level.Items.ARROW;
import static com.zalterel.whispersjack2.level.Items.FOOL;
import static com.zalterel.whispersjack2.level.Items.JUMPERL;
import static com.zalterel.whispersjack2.level.Items.JUMPERR;
import static com.zalterel.whispersjack2.level.Items.NAUGHTY;
import static com.zalterel.whispersjack2.level.Items.NMUSIC;
import static com.zalterel.whispersjack2.level.Items.RESET;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.sprite.Stuff;

public class Level4Game extends GameViewLevel {
    public Level4Game(Context context) {
        super(context);
    }

    /**
     * Decodes the backroud2 drawable and stretches it to exactly the view's current width and
     * height, ignoring its aspect ratio; the final true asks for filtered scaling. Because
     * getWidth() and getHeight() are read at call time, the view must already have a non-zero
     * size, since createScaledBitmap rejects a zero width or height.
     */
    @Override
    protected Bitmap buildBackground() {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.backroud2),
                getWidth(), getHeight(), true);
    }

    /**
     * Passes actualtime straight to GameViewLevel and adds no per-tick work of its own for this
     * level.
     */
    @Override
    protected void processTimeAction(long actualtime) {
        super.processTimeAction(actualtime);
    }

    /**
     * Builds a new Controller on every call from this view, its resources and plantilla, then
     * attaches times. The times table must have one entry per plantilla row (173 each here),
     * because Template reads an item row and its time with the same row offset.
     */
    @Override
    protected Controller getController() {
        Controller ctrl = new Controller(this, getResources(), plantilla);
        ctrl.setTimes(times);
        return ctrl;
    }

    /**
     * Keeps the inherited sprite setup unchanged; this level only adds its own ground sprites
     * through addGrounds.
     */
    @Override
    protected void createSprites() {
        super.createSprites();
    }

    /**
     * Appends one Stuff for each index from 0 to Stuff.NUM - 1 to the inherited grounds
     * collection, each built with the same jack and its own index, so the number of ground pieces
     * is fixed by Stuff.NUM rather than by this level.
     */
    @Override
    protected void addGrounds() {
        for (int ii = 0; ii < Stuff.NUM; ii++) {
            grounds.add(new Stuff(this, getResources(), jack, ii));
        }
    }

    /**
     * Returns the resource id R.color.blue, not a resolved colour value, so a caller that needs
     * the actual colour has to look it up through the resources.
     */
    @Override
    protected int getColorBack() {
        return R.color.blue;
    }

    /**
     * Level script of 173 rows, each with five cells, the same count as Position.NUM_POSITIONS;
     * Template.getWidth reports the length of row 0, which is 5. Template.calcSize checks only the
     * first cell of each row for RESET.id: the single RESET row at index 86 splits the grid into a
     * first section of rows 0 to 85 (size 86) and a second of rows 87 to 172 (size 86), giving two
     * displays. Since Template allows at most two sections, adding another RESET row would make
     * calcSize stop counting early.
     */
    private static final short[][] plantilla = new short[][]{{0, 0, NMUSIC.id, ARROW.id, 0},
            {0, NMUSIC.id, NAUGHTY.id, 0, 0}, {0, 0, 0, 0, 0}, {0, NMUSIC.id, 0, 0, FOOL.id},
            {0, FOOL.id, 0, 0, 0}, {0, NMUSIC.id, 0, 0, NAUGHTY.id},
            {NMUSIC.id, 0, ARROW.id, 0, 0}, {NMUSIC.id, NMUSIC.id, 0, ARROW.id, 0},
            {NMUSIC.id, NMUSIC.id, 0, FOOL.id, FOOL.id},
            {FOOL.id, 0, FOOL.id, ARROW.id, JUMPERR.id}, {0, 0, 0, NAUGHTY.id, 0},
            {NMUSIC.id, JUMPERL.id, 0, 0, 0}, {0, 0, 0, 0, NMUSIC.id},
            {ARROW.id, 0, 0, 0, NMUSIC.id}, {0, NMUSIC.id, NMUSIC.id, FOOL.id, ARROW.id},
            {0, NMUSIC.id, 0, FOOL.id, 0}, {FOOL.id, NMUSIC.id, 0, NAUGHTY.id, 0},
            {0, 0, NMUSIC.id, NAUGHTY.id, 0}, {0, 0, FOOL.id, 0, NMUSIC.id},
            {FOOL.id, 0, 0, 0, ARROW.id}, {NAUGHTY.id, 0, NAUGHTY.id, 0, 0},
            {0, ARROW.id, 0, FOOL.id, NMUSIC.id}, {0, 0, NMUSIC.id, 0, 0},
            {0, FOOL.id, NAUGHTY.id, FOOL.id, 0},
            {NMUSIC.id, 0, NAUGHTY.id, 0, NMUSIC.id}, {0, 0, 0, 0, 0},
            {FOOL.id, 0, NMUSIC.id, NAUGHTY.id, 0},
            {NAUGHTY.id, NMUSIC.id, NAUGHTY.id, 0, FOOL.id},
            {0, 0, ARROW.id, NAUGHTY.id, 0}, {NMUSIC.id, FOOL.id, NMUSIC.id, 0, 0},
            {NMUSIC.id, FOOL.id, NMUSIC.id, FOOL.id, NMUSIC.id},
            {FOOL.id, 0, NAUGHTY.id, 0, 0}, {0, 0, NMUSIC.id, 0, 0},
            {0, NMUSIC.id, FOOL.id, 0, NAUGHTY.id},
            {FOOL.id, NAUGHTY.id, NAUGHTY.id, JUMPERR.id, 0},
            {0, 0, NAUGHTY.id, NMUSIC.id, 0}, {FOOL.id, NMUSIC.id, NMUSIC.id, 0, 0},
            {0, 0, NAUGHTY.id, 0, FOOL.id}, {NMUSIC.id, NMUSIC.id, 0, NAUGHTY.id, 0},
            {0, NAUGHTY.id, NMUSIC.id, 0, ARROW.id},
            {FOOL.id, ARROW.id, 0, NAUGHTY.id, 0},
            {0, FOOL.id, NMUSIC.id, 0, JUMPERR.id},
            {NMUSIC.id, NMUSIC.id, 0, NMUSIC.id, 0},
            {NMUSIC.id, 0, FOOL.id, NMUSIC.id, NMUSIC.id},
            {FOOL.id, NMUSIC.id, 0, ARROW.id, 0}, {0, 0, NMUSIC.id, 0, NMUSIC.id},
            {ARROW.id, NAUGHTY.id, 0, 0, 0}, {FOOL.id, NMUSIC.id, 0, NMUSIC.id, 0},
            {NAUGHTY.id, NMUSIC.id, NAUGHTY.id, FOOL.id, 0}, {NMUSIC.id, 0, 0, 0, 0},
            {NAUGHTY.id, FOOL.id, 0, 0, NAUGHTY.id}, {FOOL.id, 0, 0, NAUGHTY.id, 0},
            {0, 0, NAUGHTY.id, 0, NAUGHTY.id}, {NMUSIC.id, 0, 0, NMUSIC.id, FOOL.id},
            {0, FOOL.id, NMUSIC.id, NMUSIC.id, 0},
            {ARROW.id, 0, NAUGHTY.id, NMUSIC.id, 0},
            {0, NMUSIC.id, 0, NMUSIC.id, NMUSIC.id}, {0, NMUSIC.id, 0, NMUSIC.id, 0},
            {0, 0, 0, NMUSIC.id, 0}, {0, 0, NMUSIC.id, 0, 0}, {0, 0, FOOL.id, 0, JUMPERR.id},
            {0, 0, 0, NMUSIC.id, FOOL.id}, {0, 0, 0, 0, NAUGHTY.id}, {0, 0, 0, 0, FOOL.id},
            {0, NAUGHTY.id, 0, NMUSIC.id, NAUGHTY.id},
            {0, NMUSIC.id, 0, FOOL.id, NAUGHTY.id}, {0, NAUGHTY.id, 0, FOOL.id, 0},
            {0, FOOL.id, 0, 0, 0}, {0, 0, FOOL.id, 0, FOOL.id},
            {NAUGHTY.id, 0, NMUSIC.id, NMUSIC.id, 0}, {FOOL.id, 0, NMUSIC.id, 0, 0},
            {0, NAUGHTY.id, 0, 0, 0}, {NMUSIC.id, NAUGHTY.id, 0, 0, JUMPERL.id},
            {0, NMUSIC.id, 0, NMUSIC.id, NAUGHTY.id}, {0, ARROW.id, 0, 0, 0},
            {0, 0, NMUSIC.id, FOOL.id, NMUSIC.id}, {0, NAUGHTY.id, 0, 0, NMUSIC.id},
            {0, 0, NAUGHTY.id, NAUGHTY.id, NMUSIC.id}, {NMUSIC.id, 0, NMUSIC.id, 0, 0},
            {0, 0, NMUSIC.id, 0, 0}, {0, NMUSIC.id, NMUSIC.id, ARROW.id, JUMPERR.id},
            {NMUSIC.id, 0, 0, FOOL.id, 0}, {NMUSIC.id, 0, NMUSIC.id, 0, 0},
            {0, 0, FOOL.id, NAUGHTY.id, NMUSIC.id}, {FOOL.id, 0, 0, 0, FOOL.id},
            {JUMPERL.id, JUMPERL.id, NMUSIC.id, 0, 0}, {RESET.id, 0, 0, 0, 0},
            {NAUGHTY.id, NMUSIC.id, 0, 0, NAUGHTY.id},
            {NMUSIC.id, NMUSIC.id, ARROW.id, NMUSIC.id, 0},
            {NAUGHTY.id, 0, NMUSIC.id, NMUSIC.id, 0},
            {NMUSIC.id, 0, ARROW.id, ARROW.id, 0}, {ARROW.id, JUMPERL.id, 0, NMUSIC.id, 0},
            {0, NMUSIC.id, NMUSIC.id, NMUSIC.id, 0}, {0, 0, NMUSIC.id, NMUSIC.id, 0},
            {NMUSIC.id, NAUGHTY.id, 0, FOOL.id, 0},
            {0, JUMPERL.id, 0, 0, NMUSIC.id},
            {0, NMUSIC.id, FOOL.id, 0, 0}, {FOOL.id, 0, NAUGHTY.id, 0, 0},
            {ARROW.id, 0, 0, 0, 0},
            {0, 0, NMUSIC.id, 0, FOOL.id},
            {NMUSIC.id, 0, NMUSIC.id, 0, 0},
            {0, FOOL.id, 0, NMUSIC.id, JUMPERR.id},
            {0, 0, 0, 0, 0}, {0, NMUSIC.id, 0, 0, 0},
            {0, 0, FOOL.id, NMUSIC.id, 0}, {0, ARROW.id, FOOL.id, FOOL.id, 0},
            {0, 0, NMUSIC.id, 0, 0}, {NMUSIC.id, FOOL.id, NMUSIC.id, NAUGHTY.id, NMUSIC.id},
            {FOOL.id, 0, 0, NMUSIC.id, NAUGHTY.id}, {0, 0, NAUGHTY.id, 0, 0},
            {0, NMUSIC.id, NMUSIC.id, 0, FOOL.id}, {0, NAUGHTY.id, NMUSIC.id, 0, 0},
            {0, 0, FOOL.id, 0, 0}, {NMUSIC.id, NMUSIC.id, 0, 0, NMUSIC.id},
            {NMUSIC.id, FOOL.id, 0, FOOL.id, 0},
            {0, NMUSIC.id, NMUSIC.id, FOOL.id, 0},
            {FOOL.id, NMUSIC.id, NAUGHTY.id, 0, 0}, {0, 0, 0, FOOL.id, 0},
            {NMUSIC.id, 0, FOOL.id, NMUSIC.id, NMUSIC.id},
            {NMUSIC.id, NMUSIC.id, 0, NMUSIC.id, NMUSIC.id},
            {NAUGHTY.id, 0, NMUSIC.id, ARROW.id, FOOL.id}, {0, NMUSIC.id, 0, 0, 0},
            {NMUSIC.id, ARROW.id, ARROW.id, 0, 0}, {0, 0, 0, 0, 0},
            {NMUSIC.id, FOOL.id, FOOL.id, NMUSIC.id, 0},
            {FOOL.id, 0, 0, NMUSIC.id, 0}, {NMUSIC.id, NMUSIC.id, NMUSIC.id, 0, 0},
            {0, 0, 0, FOOL.id, NAUGHTY.id}, {NMUSIC.id, 0, NMUSIC.id, 0, 0},
            {0, 0, NAUGHTY.id, NMUSIC.id, 0}, {0, 0, 0, NMUSIC.id, NAUGHTY.id},
            {ARROW.id, JUMPERL.id, 0, NAUGHTY.id, 0},
            {NAUGHTY.id, 0, 0, NAUGHTY.id, NMUSIC.id}, {0, 0, NMUSIC.id, 0, 0},
            {NMUSIC.id, NAUGHTY.id, 0, 0, 0}, {0, FOOL.id, NMUSIC.id, 0, FOOL.id},
            {FOOL.id, 0, 0, 0, 0}, {0, NMUSIC.id, 0, ARROW.id, 0},
            {0, NMUSIC.id, NAUGHTY.id, 0, NAUGHTY.id}, {0, 0, 0, FOOL.id, FOOL.id},
            {0, 0, NMUSIC.id, 0, 0}, {0, 0, ARROW.id, FOOL.id, 0},
            {NMUSIC.id, 0, 0, NMUSIC.id, NMUSIC.id}, {0, 0, 0, NMUSIC.id, NAUGHTY.id},
            {0, 0, NAUGHTY.id, NMUSIC.id, NAUGHTY.id}, {NMUSIC.id, 0, 0, NMUSIC.id, 0},
            {0, 0, FOOL.id, JUMPERR.id, 0}, {NMUSIC.id, 0, ARROW.id, 0, 0},
            {FOOL.id, 0, 0, NAUGHTY.id, 0}, {0, NAUGHTY.id, 0, 0, NAUGHTY.id}, {0, 0, 0, 0, 0},
            {FOOL.id, 0, 0, NMUSIC.id, 0}, {0, 0, NMUSIC.id, NMUSIC.id, NAUGHTY.id},
            {0, 0, 0, 0, NAUGHTY.id}, {NMUSIC.id, 0, 0, NMUSIC.id, 0},
            {0, 0, NMUSIC.id, 0, JUMPERR.id}, {NAUGHTY.id, 0, 0, 0, ARROW.id},
            {0, 0, FOOL.id, NMUSIC.id, 0}, {NMUSIC.id, 0, 0, 0, NAUGHTY.id},
            {FOOL.id, NMUSIC.id, 0, NMUSIC.id, FOOL.id},
            {0, 0, 0, FOOL.id, FOOL.id}, {FOOL.id, 0, 0, 0, 0},
            {0, NAUGHTY.id, 0, FOOL.id, 0}, {FOOL.id, 0, 0, NAUGHTY.id, 0},
            {FOOL.id, 0, 0, NMUSIC.id, 0}, {0, 0, NAUGHTY.id, 0, 0},
            {NAUGHTY.id, NAUGHTY.id, 0, 0, NMUSIC.id}, {FOOL.id, 0, NMUSIC.id, 0, 0},
            {NMUSIC.id, 0, FOOL.id, 0, 0}, {0, NMUSIC.id, NAUGHTY.id, 0, FOOL.id},
            {0, 0, FOOL.id, 0, NAUGHTY.id},
            {FOOL.id, 0, FOOL.id, NMUSIC.id, ARROW.id},
            {0, NMUSIC.id, 0, 0, ARROW.id}};

    /**
     * One time value per plantilla row, 173 in all, read by Template.getTime as times[dezplaz +
     * inc], so this array and plantilla must keep the same length and order; the only 0 sits at
     * index 86, the same row as the RESET entry. Template.timeOut compares dezplaz + increase
     * against times.length, 173 here, so adding or removing a row in one table without the other
     * shifts every later lookup and the end test.
     */
    private static final long[] times = new long[]{1000, 200, 300, 6000, 300, 200, 200, 300, 200,
            300, 300, 6000, 200, 6000, 200, 500, 700, 300, 300, 300, 6000, 300, 700, 200, 200,
            6000, 300, 200, 500, 1000, 1000, 700, 200, 300, 200, 3000, 1000, 300, 300, 500, 200,
            300, 1000, 200, 300, 700, 3000, 3000, 200, 500, 200, 200, 6000, 300, 300, 200, 200, 200,
            300, 200, 1000, 1000, 300, 500, 200, 200, 1000, 200, 200, 200, 500, 6000, 1000, 500, 300,
            3000, 200, 300, 500, 200, 700, 300, 200, 6000, 3000, 500, 0, 500, 200, 3000, 200, 700, 200, 300, 500, 6000, 300,
            200, 700, 500, 200, 200, 6000, 500, 300, 200, 300, 200, 500, 200, 1000, 200, 500, 200, 3000, 500, 200,
            200, 500, 300, 200, 200, 500, 500, 200, 200, 6000, 200, 3000, 200, 200, 500, 3000, 200, 200,
            300, 3000, 200, 200, 200, 200, 300, 200, 3000, 200, 300, 200, 1000, 200, 500, 300, 200,
            300, 200, 3000, 200, 300, 200, 300, 200, 1000, 3000, 300, 300, 3000, 200, 500, 300,
            200, 300, 200, 200, 300};
}
