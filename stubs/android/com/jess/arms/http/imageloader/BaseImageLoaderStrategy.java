// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.Nullable;

/** Does the actual image loading (e.g. with Glide); set through GlobalConfigModule.Builder. */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(@Nullable Context ctx, @Nullable T config);

    void clear(@Nullable Context ctx, @Nullable T config);
}
