/*
 * Computes insets along the item axis from an ItemLayoutConfig. An item's offset is summed from
 * per-item padding, half spacing and item size. That offset becomes the left inset in horizontal
 * layouts and the right inset otherwise, while the other side gets plain padding. A null config
 * yields zero.
 */
package com.meltara.speech.layout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltara.speech.config.ItemLayoutConfig;
import com.meltara.speech.config.Orientation;
import com.meltara.speech.style.DropStyle;

/**
 * <p/>
 * 描述：布局测量类
 *
 */
public class LayoutMeasure {

    public static int getLeftSpace(@Nullable ItemLayoutConfig config, int index) {
        if (config == null) {
            return 0;
        }
        int space = config.getOrientation() == Orientation.HORIZONTAL ?
                getItemOffset(config, index) : config.padding;
        // DROP style adds two extra paddings to the side without the item offset, which is the
        // left side in vertical layouts.
        if (config.getOrientation() != Orientation.HORIZONTAL && config.getDropStyle() == DropStyle.DROP) {
            space += 2 * config.padding;
        }
        return config.leftOffset + space;
    }

    public static int getRightSpace(@Nullable ItemLayoutConfig config, int index) {
        if (config == null) {
            return 0;
        }
        int space = config.getOrientation() == Orientation.HORIZONTAL ?
                config.padding : getItemOffset(config, index);
        // Mirrors getLeftSpace: in horizontal layouts the right side carries the extra DROP
        // paddings.
        if (config.getOrientation() == Orientation.HORIZONTAL && config.getDropStyle() == DropStyle.DROP) {
            space += 2 * config.padding;
        }
        return config.rightOffset + space;

    }

    /**
     * 分别计算第index个item的偏移量
     *
     * @param config layoutConfig
     * @param index  index
     * @return offset
     */
    public static int getItemOffset(@NonNull ItemLayoutConfig config, int index) {
        // Each item adds padding plus half spacing before it, then padding, itemSize and the other
        // half spacing after it. Example: padding 2, spacing 4, itemSize 10 gives index 0 → 4 and
        // index 1 → 4+14+4 = 22.
        int offset = 0;
        int indexItem = 0;
        final int totalCount = config.itemCount;

        while (indexItem < totalCount) {
            // spacing / 2 is integer division, so an odd spacing such as 5 contributes 2 on each
            // side.
            offset += (config.padding + config.spacing / 2);
            if (index == indexItem) {
                return offset;
            }
            offset += (config.padding + config.itemSize + config.spacing / 2);
            indexItem++;
        }
        // An index outside 0..itemCount-1 never matches, so the full run length is returned.
        // Example: itemCount 2, padding 2, spacing 4, itemSize 10 gives 36, or 40 with DROP.
        if (config.getDropStyle() == DropStyle.DROP) {
            offset += (2 * config.padding);
        }
        return offset;
    }

    public static int getItemSpace(@Nullable ItemLayoutConfig config, int position) {
        if (config == null) {
            return 0;
        }
        // Returns the side that carries the item offset for the current orientation.
        return config.getOrientation() == Orientation.HORIZONTAL ?
                getLeftSpace(config, position) : getRightSpace(config, position);
    }

}
