/*
 * Holds, as a lazily created shared singleton, five horizontal positions and a speed scale for the
 * current game size. configure must run before positions or scaled speeds are used: it fills
 * positions from the game's bounds and sets scale from its width argument. Every getSpeed variant
 * except the no-argument one multiplies a factor by that scale, and getSpeed(Items) picks the
 * factor per item, with ANY drawing a random one.
 */
package com.zalterel.whispersjack2.level;

import com.zalterel.whispersjack2.Generator;
import com.zalterel.whispersjack2.sprite.Sprite;

public class Position {
    public static final int NUM_POSITIONS = 5;
    private static Position instance;

    public static synchronized Position getInstance() {
        if (instance == null) {
            instance = new Position();
        }
        return instance;
    }

    private int speed = Sprite.MAX_SPEED;
    private int scale = 0;
    private int width = 0;
    private int[] positions = null;
    protected Generator rnd;

    private Position() {
        this.speed = Sprite.MAX_SPEED;
        this.scale = 0;
        positions = new int[NUM_POSITIONS];
        rnd = Generator.getInstance();
    }

    /**
     * this.width comes from game.getGameWidth(), while scale uses the width argument. Example:
     * game width 400 and width 500 give desp1 = 100 and scale = 100, so positions are init,
     * init+100, init+200, init+300, then getFinalWidth() for the last.
     */
    public Position configure(GameView game, int width) {
        this.width = game.getGameWidth();
        this.scale = width / NUM_POSITIONS;
        this.speed = (Sprite.MAX_SPEED - 2) * scale;
        int desp1 = this.width / (NUM_POSITIONS - 1);
        positions[0] = game.getInitWidth();
        for (int i = 1; i < NUM_POSITIONS - 1; i++) {
            positions[i] = positions[i - 1] + desp1;
            
        }
        positions[NUM_POSITIONS - 1] = game.getFinalWidth();
        return this;
    }

    public int getSpeed() {
        return speed;
    }

    public int getSpeed(int factor) {
        return factor * scale;
    }

    public int getSpeed(Items item) {
        switch (item) {
        case ANY:
            return (rnd.nextInt(Sprite.MAX_SPEED * 2) - Sprite.MAX_SPEED) * scale;
        case NAUGHTY:
            return getSpeed(2);
        case DIRTY:
            return getSpeed(3);
        case CRUDE:
            return getSpeed(9);
        case JUMPERL:
            return getSpeed(4);
        case JUMPERR:
            return getSpeed(4);
        case FASTER:
            return getSpeed(3);
        case ARROW:
            return getSpeed(3);
        case ZIGZAG:
            return getSpeed(4);
        default:
            return getSpeed(1);
        }
    }

    public int getPosition(int ind) {
        return positions[ind];
    }

    /**
     * (5 - 1) / 2 = 2, the index of the centre position.
     */
    public int getMiddle() {
        return (NUM_POSITIONS - 1) / 2;

    }
}
