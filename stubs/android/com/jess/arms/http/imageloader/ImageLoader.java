// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.Nullable;

import com.jess.arms.utils.Preconditions;

/** Passes load and clear requests to the strategy, which may be swapped at run time. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ImageLoader {
    private static final String NO_STRATEGY = "No BaseImageLoaderStrategy: call"
            + " GlobalConfigModule.Builder#imageLoaderStrategy(BaseImageLoaderStrategy)"
            + " in a ConfigModule's applyOptions";

    @Nullable
    private BaseImageLoaderStrategy mStrategy;

    public ImageLoader(@Nullable BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    public <T extends ImageConfig> void loadImage(Context context, T config) {
        Preconditions.checkNotNull(mStrategy, NO_STRATEGY);
        mStrategy.loadImage(context, config);
    }

    public <T extends ImageConfig> void clear(Context context, T config) {
        Preconditions.checkNotNull(mStrategy, NO_STRATEGY);
        mStrategy.clear(context, config);
    }

    @Nullable
    public BaseImageLoaderStrategy getLoadImgStrategy() {
        return mStrategy;
    }

    public void setLoadImgStrategy(BaseImageLoaderStrategy strategy) {
        Preconditions.checkNotNull(strategy, "strategy == null");
        this.mStrategy = strategy;
    }
}
