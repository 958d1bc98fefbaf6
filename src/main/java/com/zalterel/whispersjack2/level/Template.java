/*
 * Walks a grid of item ids split into at most two sections by rows whose first cell is RESET, plus
 * a parallel array of per-row times set through setTimes. get and getTime read relative to
 * dezplaz, the first row of the current section, and next jumps past the separator row; call next
 * only while hasNext is true.
 */
package com.zalterel.whispersjack2.level;

@SuppressWarnings("IfCanBeSwitch")
abstract public class Template {
    private static final int MAX = 2;

    protected short[][] actives = null;
    private long[] times = null;
    private int current = 0;
    private int displays = 0;
    private int[] size = new int[MAX];
    private int width = 0;
    private int dezplaz = 0;

    public Template(short[][] plantilla) {
        actives = plantilla;
        displays = 0;
        current = 0;
        width = calcSize();
        dezplaz = 0;
    }

    protected void setTimes(long[] times) {
        this.times = times;
    }

    private int calcSize() {
        for (int ii = 0; ii < MAX; ii++) {
            size[ii] = 0;
        }
        displays = 0;
        int total = 0;
        for (int ii = 0; ii < actives.length; ii++) {
            if (Items.get(actives[ii][0]) == Items.RESET) {
                if (displays == MAX) {
                    return actives[0].length;
                }
                size[displays++] = total;
                total = 0;
            }
            else {
                total++;
            }
        }
        if (total > 0) {
            size[displays++] = total;
        }
        return actives[0].length;
    }

    public int getSize() {
        return size[current];
    }

    public Items get(int i, int j) {
        return Items.get(actives[dezplaz + i][j]);
    }

    /**
     * With section sizes 86 and 86, next moves dezplaz from 0 to 87, so timeOut(86) becomes true
     * because 87 + 86 equals the 173 times.
     */
    public void next() {
        dezplaz += size[current++] + 1;
    }

    public int getWidth() {
        return width;
    }

    public boolean hasNext() {
        return current < displays - 1;

    }

    public boolean timeOut(int increase) {
        return (dezplaz + increase) == times.length;
    }

    public long getTime(int inc) {
        return times[dezplaz + inc];
    }
}
