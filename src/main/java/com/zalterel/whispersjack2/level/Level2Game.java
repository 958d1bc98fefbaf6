/*
 * Level 2's game view supplies the background bitmap, the row table and its per-row numbers for a
 * Controller, the Signal grounds and the back colour id to the inherited GameViewLevel. plantilla
 * has 86 rows of five slots, and each slot is either zero or an Items id. times holds one number
 * per row at the same index, so times[0] = 3000 goes with row #1 and times[20] = 3000 goes with
 * row #21, the first CRUDE row. getController joins the two tables in a fresh Controller. The
 * other overrides only build or name resources.
 */
package com.zalterel.whispersjack2.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.sprite.Signal;

/**
 * Holds no state of its own beyond what GameViewLevel keeps, so every instance shares the same
 * static plantilla and times arrays.
 */
public class Level2Game extends GameViewLevel {
    /**
     * Each inner array is one row read left to right across five slots, and 0 leaves a slot empty.
     * Rows #5, #14, #23 and every ninth row after them up to #86 are all zeros. Rows #21, #46 and
     * #71 each hold a single CRUDE and are the only rows that have one. Adding or removing a row
     * means changing times at the same index, or the two tables stop matching row for row.
     */
    private static final short[][] plantilla = new short[][]{
{Items.FOOL.id, 0, 0, Items.NMUSIC.id, 0},/*#1*/ {0, 0, Items.FOOL.id, Items.NMUSIC.id, 0},/*#2*/
            {0, 0, Items.NMUSIC.id, 0, 0},/*#3*/ {Items.NMUSIC.id, 0, 0, 0, 0},/*#4*/ {0, 0, 0, 0, 0},/*#5*/
            {0, 0, Items.NMUSIC.id, Items.FOOL.id, Items.NMUSIC.id},/*#6*/
            {Items.NMUSIC.id, Items.ZIGZAG.id, 0, 0, 0},/*#7*/ {0, 0, 0, Items.NMUSIC.id, 0},/*#8*/
            {0, Items.NMUSIC.id, 0, 0, Items.NMUSIC.id},/*#9*/
            {0, 0, Items.NMUSIC.id, Items.NAUGHTY.id, 0},/*#10*/ {0, 0, 0, Items.NMUSIC.id, 0},/*#11*/
            {0, Items.NMUSIC.id, 0, 0, Items.NAUGHTY.id},/*#12*/
            {0, Items.FOOL.id, 0, 0, Items.NMUSIC.id},/*#13*/ {0, 0, 0, 0, 0},/*#14*/
            {0, Items.NMUSIC.id, 0, 0, 0},/*#15*/ {Items.NMUSIC.id, Items.NMUSIC.id, 0, 0, 0},/*#16*/
            {Items.NAUGHTY.id, 0, Items.NMUSIC.id, 0, Items.NMUSIC.id},/*#17*/
            {Items.FOOL.id, Items.FOOL.id, 0, Items.NMUSIC.id, 0},/*#18*/
            {Items.FOOL.id, Items.NMUSIC.id, 0, 0, Items.FOOL.id},/*#19*/
            {0, 0, 0, Items.NMUSIC.id, Items.NAUGHTY.id},/*#20*/ {0, Items.CRUDE.id, 0, 0, 0},/*#21*/
            {Items.NMUSIC.id, Items.NAUGHTY.id, 0, 0, Items.NMUSIC.id},/*#22*/ {0, 0, 0, 0, 0},/*#23*/
            {0, Items.NMUSIC.id, 0, 0, 0},/*#24*/ {0, Items.NMUSIC.id, Items.ZIGZAG.id, 0, 0},/*#25*/
            {0, Items.NMUSIC.id, 0, 0, 0},/*#26*/
            {Items.NMUSIC.id, Items.NAUGHTY.id, Items.NMUSIC.id, 0, 0},/*#27*/
            {0, Items.NAUGHTY.id, 0, Items.NAUGHTY.id, Items.NMUSIC.id},/*#28*/
            {0, 0, Items.NMUSIC.id, Items.NMUSIC.id, Items.ZIGZAG.id},/*#29*/
            {Items.ZIGZAG.id, 0, Items.NAUGHTY.id, 0, Items.NMUSIC.id},/*#30*/
            {Items.NMUSIC.id, 0, 0, Items.NMUSIC.id, Items.FOOL.id},/*#31*/ {0, 0, 0, 0, 0},/*#32*/
            {0, 0, Items.NMUSIC.id, 0, 0},/*#33*/ {0, 0, Items.NAUGHTY.id, 0, Items.NMUSIC.id},/*#34*/
            {Items.ZIGZAG.id, 0, 0, Items.NMUSIC.id, Items.FOOL.id},/*#35*/
            {Items.FOOL.id, Items.NMUSIC.id, 0, Items.NMUSIC.id, 0},/*#36*/
            {0, Items.NAUGHTY.id, 0, Items.NMUSIC.id, Items.NMUSIC.id},/*#37*/
            {Items.NMUSIC.id, Items.NMUSIC.id, 0, Items.NAUGHTY.id, 0},/*#38*/
            {Items.NAUGHTY.id, Items.NMUSIC.id, 0, 0, 0},/*#39*/
            {0, 0, 0, Items.FOOL.id, Items.NMUSIC.id},/*#40*/ {0, 0, 0, 0, 0},/*#41*/
            {Items.FOOL.id, 0, 0, Items.NMUSIC.id, Items.NMUSIC.id},/*#42*/
            {0, 0, 0, Items.NMUSIC.id, Items.FOOL.id},/*#43*/
            {Items.FOOL.id, 0, 0, Items.NMUSIC.id, 0},/*#44*/
            {0, Items.FOOL.id, 0, Items.FOOL.id, Items.NMUSIC.id},/*#45*/ {0, 0, 0, 0, Items.CRUDE.id},/*#46*/
            {Items.NMUSIC.id, 0, Items.NAUGHTY.id, Items.NAUGHTY.id, 0},/*#47*/
            {0, Items.NMUSIC.id, Items.NAUGHTY.id, 0, 0},/*#48*/ {0, 0, Items.NMUSIC.id, 0, 0},/*#49*/
            {0, 0, 0, 0, 0},/*#50*/ {Items.NMUSIC.id, 0, Items.FOOL.id, 0, 0},/*#51*/
            {Items.FOOL.id, 0, 0, Items.NMUSIC.id, Items.NMUSIC.id},/*#52*/
            {0, 0, 0, 0, Items.NMUSIC.id},/*#53*/ {Items.FOOL.id, 0, 0, Items.NMUSIC.id, 0},/*#54*/
            {Items.NMUSIC.id, 0, Items.NAUGHTY.id, Items.NAUGHTY.id, 0},/*#55*/
            {0, Items.FOOL.id, Items.NMUSIC.id, 0, Items.NAUGHTY.id},/*#56*/
            {0, 0, 0, Items.NMUSIC.id, Items.NMUSIC.id},/*#57*/
            {0, 0, Items.NMUSIC.id, Items.FOOL.id, 0},/*#58*/ {0, 0, 0, 0, 0},/*#59*/
            {Items.FOOL.id, Items.NMUSIC.id, 0, 0, 0},/*#60*/
            {0, 0, 0, Items.FOOL.id, Items.NMUSIC.id},/*#61*/ {0, 0, 0, Items.NMUSIC.id, 0},/*#62*/
            {Items.NAUGHTY.id, Items.NMUSIC.id, 0, 0, 0},/*#63*/
            {Items.NAUGHTY.id, Items.FOOL.id, 0, Items.NMUSIC.id, 0},/*#64*/
            {0, 0, Items.NMUSIC.id, Items.FOOL.id, 0},/*#65*/
            {Items.NMUSIC.id, Items.NMUSIC.id, 0, 0, Items.NAUGHTY.id},/*#66*/
            {0, 0, 0, Items.NMUSIC.id, 0},/*#67*/ {0, 0, 0, 0, 0},/*#68*/
            {Items.NMUSIC.id, Items.NMUSIC.id, Items.NAUGHTY.id, 0, 0},/*#69*/
            {0, 0, Items.NMUSIC.id, 0, 0},/*#70*/ {0, 0, 0, Items.CRUDE.id, 0},/*#71*/
            {0, 0, Items.NMUSIC.id, 0, Items.NAUGHTY.id},/*#72*/
            {0, Items.NAUGHTY.id, 0, Items.NMUSIC.id, 0},/*#73*/
            {0, Items.NAUGHTY.id, 0, 0, Items.NMUSIC.id},/*#74*/
            {0, 0, Items.NMUSIC.id, 0, Items.FOOL.id},/*#75*/
            {0, Items.NAUGHTY.id, Items.NMUSIC.id, Items.NMUSIC.id, 0},/*#76*/ {0, 0, 0, 0, 0},/*#77*/
            {0, Items.NMUSIC.id, Items.NAUGHTY.id, 0, 0},/*#78*/
            {0, 0, Items.NMUSIC.id, Items.NAUGHTY.id, 0},/*#79*/
            {0, Items.ZIGZAG.id, 0, 0, Items.NMUSIC.id},/*#80*/
            {Items.NMUSIC.id, 0, Items.NAUGHTY.id, 0, 0},/*#81*/
            {0, Items.ZIGZAG.id, Items.NMUSIC.id, 0, Items.NMUSIC.id},/*#82*/
            {0, Items.NMUSIC.id, 0, 0, 0},/*#83*/ {0, Items.FOOL.id, 0, 0, Items.NMUSIC.id},/*#84*/
            {0, Items.NAUGHTY.id, Items.ZIGZAG.id, Items.NMUSIC.id, 0},/*#85*/ {0, 0, 0, 0, 0},/*#86*/
    };
    /**
     * One entry per plantilla row, 86 in both. The 3000 and 6000 around rows #21, #46 and #71 leave
     * room for the CRUDE that sweeps the whole screen.
     */
    private static final long[] times = new long[]{3000, 500, 300, 700, 500, 500, 500, 300, 500, 1000, 700, 500, 300, 500, 500, 500, 500, 700, 500, 1000, 3000, 6000, 300, 500, 700, 500, 500, 300, 500, 1000, 500, 700, 300, 500, 500, 500, 500, 300, 700, 1000, 500, 500, 300, 500, 500, 3000, 6000, 300, 500, 1000, 500, 500, 700, 500, 500, 500, 500, 300, 500, 1000, 500, 500, 300, 500, 500, 500, 700, 300, 500, 1000, 3000, 6000, 300, 700, 500, 500, 500, 300, 500, 1000, 700, 500, 300, 500, 500, 500};

    /**
     * Only hands the context to GameViewLevel; everything specific to level 2 comes from the
     * overrides below.
     */
    public Level2Game(Context context) {
        super(context);
    }

    /**
     * Decodes the backroud2 drawable and scales it, with filtering on, to the view's current width
     * and height. Bitmap.createScaledBitmap rejects a width or height of zero, so this needs a
     * view that already has its size.
     */
    @Override
    protected Bitmap buildBackground() {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.backroud2), getWidth(), getHeight(), true);
    }

    /**
     * Builds a new Controller on each call from this view, its resources and the static plantilla,
     * then attaches times. Both calls receive the static arrays themselves, shared by every
     * Level2Game.
     */
    @Override
    protected Controller getController() {
        Controller controller = new Controller(this, getResources(), plantilla);
        controller.setTimes(times);
        return controller;
    }

    @Override
    protected void addGrounds() {
        // Adds Signal.NUM Signal sprites to grounds, numbered 0 to NUM - 1. Each one gets this
        // view, the resources and whatever jack holds when this runs.
        for (int i = 0; i < Signal.NUM; i++)
            grounds.add(new Signal(this, getResources(), jack, i));
    }

    /**
     * Returns the resource id R.color.blue, not an ARGB colour value.
     */
    @Override
    protected int getColorBack() {
        return R.color.blue;
    }
}
