/*
 * loadImage turns one ImageConfigBuilder into a single Glide request for its ImageView. clear
 * cancels Glide's work on each ImageView listed in a config.
 */
package me.jessyan.armscomponent.commonsdk.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import me.jessyan.armscomponent.commonsdk.image.config.ImageConfigBuilder;

/**
 * Loads images with Glide, as the image loader's strategy (set in GlobalConfiguration).
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigBuilder> {

    @Override
    public void loadImage(Context ctx, ImageConfigBuilder config) {
        RequestBuilder<Drawable> request = Glide.with(ctx).load(config.getUrl());
        // 0 means no resource here, so the placeholder and error drawables are set only for
        // non-zero ids.
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        // Only one shape transform applies: a circle wins over a radius, and a radius of 0 or less
        // leaves the corners square.
        if (config.isCircle()) {
            request = request.transform(new CircleCrop());
        } else if (config.getImageRadius() > 0) {
            request = request.transform(new RoundedCorners(config.getImageRadius()));
        }
        request.into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, ImageConfigBuilder config) {
        // A null list clears nothing rather than failing.
        if (config.getImageViews() != null) {
            for (ImageView imageView : config.getImageViews()) {
                Glide.with(ctx).clear(imageView);
            }
        }
    }
}
