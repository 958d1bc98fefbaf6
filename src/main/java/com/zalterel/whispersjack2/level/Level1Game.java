/*
 * Builds the first level's game view: a scaled background image, one Plant ground per slot, and a
 * Controller given a static item grid plus a list of times. The base GameViewLevel calls these
 * overrides; getController packs the grid and times together, and addGrounds uses the base class's
 * jack and grounds fields.
 */
package com.zalterel.whispersjack2.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.sprite.Plant;

public class Level1Game extends GameViewLevel {
    /**
     * Level layout as rows of five slots, each holding an Items id or 0, which Items.get maps to
     * ANY, meaning no item. Row one, {FOOL, 0, 0, 0, 0}, places a FOOL in the first slot only,
     * while rows of all zeros leave every slot empty. Ids come from the enum's package-visible id
     * field, so changing an item's id changes what this layout places.
     */
    private static final short[][] plantilla = new short[][]{{Items.FOOL.id, 0, 0, 0, 0},/*#1 LARGA*/{0, Items.FOOL.id, 0, 0, 0},/*#2.*/{0, 0, 0, 0, 0},/*#3.*/{0, Items.NMUSIC.id, 0, 0, 0},/*#4*/{Items.NAUGHTY.id, 0, 0, Items.NAUGHTY.id, 0},/*#5*/{0, 0, 0, 0, Items.NMUSIC.id},/*#6.*/{0, 0, 0, Items.NMUSIC.id, 0},/*#7*/{0, 0, Items.NAUGHTY.id, 0, 0},/*#8*/{0, Items.NMUSIC.id, 0, 0, 0},/*#9*/{Items.FOOL.id, 0, 0, 0, 0},/*#10.*/{0, Items.NAUGHTY.id, 0, 0, 0},/*#11*/{0, 0, Items.NMUSIC.id, 0, 0},/*#12*/{0, 0, 0, Items.FOOL.id, 0},/*#13*/{0, 0, 0, 0, Items.NMUSIC.id},/*#14*/{0, 0, 0, Items.NAUGHTY.id, 0},/*#15*/{0, 0, Items.NMUSIC.id, 0, 0},/*#16.*/{0, Items.NMUSIC.id, 0, 0, 0},/*#17*/{Items.FOOL.id, 0, Items.NMUSIC.id, 0, 0},/*#18*/{0, 0, Items.NAUGHTY.id, 0, 0},/*#19*/{Items.NAUGHTY.id, 0, 0, 0, 0},/*#20*/{Items.FOOL.id, Items.NMUSIC.id, Items.FOOL.id, 0, 0},/*#21*/{Items.FOOL.id, Items.NMUSIC.id, Items.FOOL.id, 0, 0},/*#22*/{Items.FOOL.id, Items.NMUSIC.id, Items.NMUSIC.id, 0, 0},/*#23.*/{0, 0, Items.NMUSIC.id, 0, Items.NMUSIC.id},/*#24*/{0, 0, Items.NMUSIC.id, Items.FOOL.id, Items.FOOL.id},/*#25*/{0, 0, Items.NMUSIC.id, Items.FOOL.id, Items.NAUGHTY.id},/*#26*/{Items.NAUGHTY.id, 0, 0, 0, Items.NAUGHTY.id},/*#27*/{0, Items.FOOL.id, 0, Items.FOOL.id, 0},/*#28*/{Items.NMUSIC.id, 0, 0, 0, Items.FOOL.id},/*#29*/{Items.NMUSIC.id, Items.FOOL.id, 0, Items.FOOL.id, Items.NAUGHTY.id},/*#30*/{Items.NMUSIC.id, 0, 0, 0, Items.NMUSIC.id},/*#31*/{0, Items.NMUSIC.id, 0, 0, 0},/*#32.*/{0, Items.NAUGHTY.id, 0, Items.NMUSIC.id, 0},/*#33*/{0, 0, Items.NMUSIC.id, 0, Items.NMUSIC.id},/*#34*/{0, Items.NMUSIC.id, Items.NMUSIC.id, Items.NMUSIC.id, 0},/*#35*/{Items.NAUGHTY.id, 0, 0, 0, Items.NAUGHTY.id},/*#36*/{0, 0, 0, 0, 0},/*#37.*/{0, 0, 0, 0, 0},/*#38*/{0, 0, Items.FOOL.id, Items.NMUSIC.id, 0},/*#39*/{0, 0, Items.FOOL.id, 0, 0},/*#40*/{0, 0, 0, 0, Items.FOOL.id},/*#41*/{0, 0, 0, Items.NMUSIC.id, Items.NAUGHTY.id},/*#42*/{0, 0, 0, Items.NAUGHTY.id, 0},/*#43*/{0, 0, 0, 0, Items.NAUGHTY.id},/*#44*/{0, 0, 0, Items.FOOL.id, Items.FOOL.id},/*#45*/{0, 0, 0, Items.FOOL.id, Items.FOOL.id},/*#46*/{0, Items.NMUSIC.id, Items.FOOL.id, 0, 0},/*#47*/{0, 0, Items.NAUGHTY.id, 0, 0},/*#48*/{Items.NMUSIC.id, 0, 0, 0, 0},/*#49*/{Items.NMUSIC.id, 0, 0, 0, 0},/*#50*/{0, 0, 0, Items.DIRTY.id, 0},/*#51*/{Items.NMUSIC.id, 0, 0, 0, Items.NMUSIC.id},/*#52*/{0, Items.NMUSIC.id, 0, 0, 0},/*#53*/{0, Items.JUMPERL.id, 0, Items.NMUSIC.id, 0},/*#54.*/{0, 0, 0, 0, Items.NMUSIC.id},/*#55*/{Items.NMUSIC.id, 0, 0, Items.NMUSIC.id, Items.NMUSIC.id},/*#56*/{0, 0, 0, Items.JUMPERR.id, 0},/*#57*/{Items.FOOL.id, 0, Items.FOOL.id, 0, 0},/*#58*/{Items.NAUGHTY.id, 0, Items.FOOL.id, 0, 0},/*#59*/{Items.NAUGHTY.id, 0, Items.NMUSIC.id, 0, 0},/*#60*/{0, 0, 0, Items.FOOL.id, 0},/*#61*/{0, 0, 0, Items.FOOL.id, 0},/*#62.*/{0, 0, 0, 0, Items.NMUSIC.id},/*#63*/{0, 0, Items.FOOL.id, 0, 0},/*#64*/{0, Items.FOOL.id, 0, Items.NMUSIC.id, 0},/*#65*/{Items.NAUGHTY.id, 0, 0, 0, Items.NMUSIC.id},/*#66*/{Items.FOOL.id, Items.FOOL.id, Items.NMUSIC.id, 0, Items.FOOL.id},/*#67*/{0, 0, 0, 0, 0},/*#68*/{Items.NAUGHTY.id, 0, 0, 0, 0},/*#69*/{0, Items.FOOL.id, 0, 0, 0},/*#70*/{Items.NMUSIC.id, 0, 0, 0, Items.NMUSIC.id},/*#71*/{0, Items.NMUSIC.id, 0, Items.NMUSIC.id, 0},/*#72*/{0, 0, Items.NMUSIC.id, 0, 0},/*#73*/{0, Items.NAUGHTY.id, 0, Items.NAUGHTY.id, 0},/*#74.*/{0, 0, 0, 0, Items.NMUSIC.id},/*#75*/{0, 0, 0, 0, 0},/*#76.*/{0, 0, 0, 0, 0},/*#77*/{Items.FOOL.id, Items.FOOL.id, 0, 0, 0},/*#78*/{0, 0, Items.FOOL.id, 0, 0},/*#79*/{0, Items.FOOL.id, 0, 0, 0},/*#80*/{0, 0, 0, 0, 0},/*#81.*/{0, 0, 0, Items.FOOL.id, Items.FOOL.id},/*#82*/{0, 0, Items.NMUSIC.id, 0, 0},/*#83*/{0, 0, 0, Items.NMUSIC.id, 0},/*#84*/{0, 0, 0, 0, 0},/*#85.*/{Items.FOOL.id, Items.NMUSIC.id, 0, 0, 0},/*#86*/};
    /**
     * Time values handed to Controller.setTimes alongside plantilla; most are 300, 500 or 700,
     * with larger values such as 1000, 3000 and 6000 at a few points.
     */
    private static final long[] times = new long[]{3000, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 3000, 500, 500, 500, 500, 500, 700, 500, 500, 500, 700, 300, 300, 300, 300, 500, 700, 500, 500, 500, 500, 500, 500, 300, 700, 500, 500, 500, 500, 500, 6000, 300, 300, 300, 300, 300, 6000, 3000, 500, 500, 500, 500, 500, 700, 500, 500, 500, 300, 3000, 500, 300, 300, 300, 300, 300, 300, 300, 1000, 300, 300, 300, 300, 300, 300, 300, 300,};

    public Level1Game(Context context) {
        super(context);
    }

    @Override
    protected Bitmap buildBackground() {
        // Decodes backroud1 at full size and scales it to the view's current width and height with
        // filtering, so it needs a laid-out view: createScaledBitmap rejects a zero width or
        // height.
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.backroud1), getWidth(), getHeight(), true);
    }

    @Override
    protected void processTimeAction(long time) {
        super.processTimeAction(time);

    }

    @Override
    protected Controller getController() {
        // A new Controller is built on every call, bound to this view, its resources and the
        // shared static grid; setTimes runs before return so callers always receive it with times
        // set.
        Controller controller = new Controller(this, getResources(), plantilla);
        controller.setTimes(times);
        return controller;
    }

    @Override
    protected void createSprites() {
        super.createSprites();

    }

    @Override
    protected void addGrounds() {
        // Adds Plant.NUM grounds, one per index 0 to NUM-1, each tied to the base class's jack
        // sprite.
        for (int i = 0; i < Plant.NUM; i++)
            grounds.add(new Plant(this, getResources(), jack, i));
    }

    @Override
    protected int getColorBack() {
        // Returns the colour resource id, not a resolved colour value.
        return R.color.blue;
    }


}
