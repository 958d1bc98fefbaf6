/*
 * Item kinds a level grid can name, each pairing a short id with drawable ids; get maps a stored
 * id back to its constant and getResource picks one of its images.
 */
package com.zalterel.whispersjack2.level;

import com.zalterel.whispersjack2.Generator;
import com.zalterel.whispersjack2.R;

public enum Items {
    /**
     * ANY (id 0, the empty grid cell) and RESET hold a negative number, not a drawable.
     */
    ANY((short) 0, -1), RESET((short) -1, -2),
    FOOL((short) 1, R.drawable.dmt_1, R.drawable.dmt_2, R.drawable.dmt_3, R.drawable.dmt_10, R.drawable.dmt_11, R.drawable.dmt_13, R.drawable.dmt_18, R.drawable.dmt_20, R.drawable.dmt_22),
    NAUGHTY((short) 2, R.drawable.dmt_4, R.drawable.dmt_5, R.drawable.dmt_6, R.drawable.dmt_12, R.drawable.dmt_14, R.drawable.dmt_15, R.drawable.dmt_19, R.drawable.dmt_23),
    DIRTY((short) 3, R.drawable.dmt_7, R.drawable.dmt_8, R.drawable.dmt_9), CRUDE((short) 4, R.drawable.dmt_9), JUMPERL((short) 5, R.drawable.dmt_17), JUMPERR((short) 6, R.drawable.dmt_17), FASTER((short) 7, R.drawable.dmt_16, R.drawable.dmt_21), ARROW((short) 8, R.drawable.dmt_7, R.drawable.dmt_8, R.drawable.dmt_9), ZIGZAG((short) 9, R.drawable.dmt_9),
    NMUSIC((short) 10, R.drawable.music_note);
    protected short id = 0;
    private Integer[] imgs = null;

    Items(short id, Integer... imgs) {
        this.id = id;
        this.imgs = imgs;
    }

    /**
     * Unknown ids, e.g. 42, fall back to ANY, the same result as 0.
     */
    public static Items get(short id) {
        for (Items items : values()) {
            if (id == items.id) return items;
        }
        return Items.ANY;
    }

    /**
     * Bound is imgs.length, e.g. 3 for DIRTY.
     */
    public int getResource() {
        return imgs[Generator.getInstance().nextInt(imgs.length)];
    }
    public int getID(){return  id;}
}
