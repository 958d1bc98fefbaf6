/*
 * Checks that a RESET row splits a Template's table into separate displays, while item lookups and
 * times still follow the rows of the whole table.
 */
package com.zalterel.whispersjack2.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TemplateTest {
    private static final short F = Items.FOOL.id;
    private static final short N = Items.NMUSIC.id;
    private static final short R = Items.RESET.id;

    @Test
    public void resetRowSplitsDisplaysAndTimesFollowTheWholeTable() {
        // Rows 0 and 1 form the first display, row 2 is the RESET separator, and row 3 alone forms
        // the second display.
        Template template = new Template(new short[][]{{F, 0, 0, 0, 0}, {0, N, 0, 0, 0}, {R, 0, 0, 0, 0}, {0, 0, 0, 0, F}}) {
        };
        // There is one time per table row, including the 0 for the RESET row.
        template.setTimes(new long[]{100, 200, 0, 400});
        assertEquals(5, template.getWidth());
        assertEquals(2, template.getSize());
        assertTrue(template.hasNext());
        assertEquals(Items.NMUSIC, template.get(1, 1));
        assertEquals(200, template.getTime(1));
        template.next();
        // la fila RESET no pertenece a ninguna pantalla
        assertEquals(1, template.getSize());
        assertFalse(template.hasNext());
        assertEquals(Items.FOOL, template.get(0, 4));
        // Display row 0 is now table row 3, so its time is 400, not 100.
        assertEquals(400, template.getTime(0));
        assertFalse(template.timeOut(0));
        assertTrue(template.timeOut(1));
    }
}
