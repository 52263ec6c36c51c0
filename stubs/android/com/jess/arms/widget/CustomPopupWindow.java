// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up from a Builder. The listener gets the content view first, to find and set
 * up its children; then size (match parent, or wrap content with isWrap), focus, outside touch,
 * background and animation are applied.
 */
public class CustomPopupWindow extends PopupWindow {
    private final View mParentView;

    protected CustomPopupWindow(Builder builder) {
        super(builder.contentView);
        this.mParentView = builder.parentView;
        if (builder.listener != null) {
            builder.listener.initPopupView(builder.contentView);
        }
        int size = builder.isWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        setWidth(size);
        setHeight(size);
        setFocusable(builder.isFocus);
        setOutsideTouchable(builder.isOutsideTouch);
        setBackgroundDrawable(builder.backgroundDrawable);
        if (builder.animationStyle != -1) {
            setAnimationStyle(builder.animationStyle);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** Shows the popup centred over the parent view given to the builder. */
    public void show() {
        // A null parent is skipped here. PopupWindow.showAtLocation would fail on it.
        if (mParentView != null) {
            showAtLocation(mParentView, Gravity.CENTER, 0, 0);
        }
    }

    /** Called once with the content view while the popup is built. */
    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    public static final class Builder {
        private View contentView;
        private View parentView;
        private CustomPopupWindowListener listener;
        private boolean isWrap;
        private boolean isOutsideTouch = true;
        private boolean isFocus = true;
        private int animationStyle = -1;
        private Drawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);

        private Builder() {
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder parentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        /** true: the popup wraps its content; false (default): it fills its parent. */
        public Builder isWrap(boolean isWrap) {
            this.isWrap = isWrap;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder backgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow build() {
            // Only the content view is checked here. MVPArms also requires a listener, but this
            // stub builds without one and then skips initPopupView.
            if (contentView == null) {
                throw new IllegalStateException("contentView is required");
            }
            return new CustomPopupWindow(this);
        }
    }
}
