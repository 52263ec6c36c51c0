// Stand-in for NiceImageView (com.shehuan.niv), not served by any registry: the app only uses it as an ImageView type in layouts.
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Draws as a plain image view and ignores the rounding and border attributes that NiceImageView
 * draws.
 */
public class NiceImageView extends AppCompatImageView {
    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
