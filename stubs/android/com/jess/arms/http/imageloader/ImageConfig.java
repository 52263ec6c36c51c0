// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

/** What to load and where; an app's own config class extends this and sets the fields. */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    /** Drawable resource shown while loading (0 = none). */
    protected int placeholder;
    /** Drawable resource shown when loading fails (0 = none). */
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
