package com.meltara.speech.config;

import com.meltara.speech.style.DropStyle;

/**
 * Sizes of one row of items, from which LayoutMeasure works out each item's spacing.
 */
public class ItemLayoutConfig {
    /**
     * These fields are public and unchecked. orientation and dropStyle stay null until they are
     * set, and the getters then return null.
     */
    public int itemCount;
    public int itemSize;
    public int padding;
    public int spacing;
    public int leftOffset;
    public int rightOffset;
    public Orientation orientation;
    public DropStyle dropStyle;

    public Orientation getOrientation() {
        return orientation;
    }

    public DropStyle getDropStyle() {
        return dropStyle;
    }
}
