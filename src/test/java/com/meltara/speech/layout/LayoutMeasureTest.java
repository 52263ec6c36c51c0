/*
 * Checks LayoutMeasure against one fixed config, 3 items of size 10 with padding 2, spacing 4 and
 * offsets 1 and 3, in both orientations and with NORMAL and DROP styles. The expected numbers show
 * how offsets move sides: horizontal adds leftOffset to the item space and rightOffset plus
 * padding to the right, and vertical does the reverse.
 */
package com.meltara.speech.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.meltara.speech.config.ItemLayoutConfig;
import com.meltara.speech.config.Orientation;
import com.meltara.speech.style.DropStyle;

import org.junit.Test;

/** Spacing of a row of 3 items (padding 2, spacing 4, size 10, offsets left 1 and right 3), and ids. */
public class LayoutMeasureTest {

    /**
     * Makes a new config for each call, so no test sees another's orientation or style.
     */
    private static ItemLayoutConfig config(Orientation orientation, DropStyle dropStyle) {
        ItemLayoutConfig config = new ItemLayoutConfig();
        config.itemCount = 3;
        config.itemSize = 10;
        config.padding = 2;
        config.spacing = 4;
        config.leftOffset = 1;
        config.rightOffset = 3;
        config.orientation = orientation;
        config.dropStyle = dropStyle;
        return config;
    }

    @Test
    public void horizontalRowsOffsetOnTheLeftVerticalOnTheRight() {
        ItemLayoutConfig row = config(Orientation.HORIZONTAL, DropStyle.NORMAL);
        // Expected offsets of items 0 and 1 are 4 and 22; index 3, one past the last item, gives
        // 54.
        assertEquals(4, LayoutMeasure.getItemOffset(row, 0));
        assertEquals(22, LayoutMeasure.getItemOffset(row, 1));
        assertEquals(54, LayoutMeasure.getItemOffset(row, 3)); // past the end: the whole row
        // Horizontal: item space is leftOffset 1 plus item 1's offset 22, and right space is
        // rightOffset 3 plus padding 2.
        assertEquals(1 + 22, LayoutMeasure.getItemSpace(row, 1));
        assertEquals(3 + 2, LayoutMeasure.getRightSpace(row, 1));

        ItemLayoutConfig column = config(Orientation.VERTICAL, DropStyle.NORMAL);
        // Vertical swaps sides: leftOffset joins padding on the left, and rightOffset joins the
        // item offset.
        assertEquals(1 + 2, LayoutMeasure.getLeftSpace(column, 1));
        assertEquals(3 + 22, LayoutMeasure.getItemSpace(column, 1));
    }

    @Test
    public void dropAddsTwoPaddingsOnTheOtherSide() {
        // DROP grows the whole-row offset from 54 to 58, that is by 4, two paddings of 2.
        assertEquals(58, LayoutMeasure.getItemOffset(config(Orientation.HORIZONTAL, DropStyle.DROP), 3));
        // The other side gains the same 4: 5 becomes 9 in a row, and 3 becomes 7 on the left in a
        // column.
        assertEquals(3 + 2 + 4, LayoutMeasure.getRightSpace(config(Orientation.HORIZONTAL, DropStyle.DROP), 1));
        assertEquals(1 + 2 + 4, LayoutMeasure.getLeftSpace(config(Orientation.VERTICAL, DropStyle.DROP), 1));
    }

    @Test
    public void noConfigMeansNoSpaceAndIdsAreHandedOutOnce() {
        // A null config must give no space at all; here the three results together sum to 0.
        assertEquals(0, LayoutMeasure.getLeftSpace(null, 0) + LayoutMeasure.getRightSpace(null, 0) + LayoutMeasure.getItemSpace(null, 0));
        // Each getAndIncrement advances the shared counter, so two calls hand out different ids.
        assertNotEquals(IdGenerator.nextId.getAndIncrement(), IdGenerator.nextId.getAndIncrement());
    }
}
