/*
 * Builds an image-loading config through a fluent Builder that owns one config object from the
 * start. Each setter writes straight into that object and returns the builder, so calls can be
 * chained in any order and a later call to the same setter overwrites the earlier one. url,
 * placeholder, errorPic and imageView are fields inherited from ImageConfig, while the circle
 * flag, radius and view array are declared here. build() hands out that same object, so setting
 * values after build() still changes the config already returned.
 */
package me.jessyan.armscomponent.commonsdk.image.config;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/**
 * What the image loader loads (url, placeholder, error picture, circle or rounded corners) and
 * into which views; made with builder().
 */
public class ImageConfigBuilder extends ImageConfig {
    /**
     * False unless the builder sets it; imageRadius likewise stays 0.
     */
    private boolean isCircle;
    private int imageRadius;
    /**
     * Stores the caller's array reference as given, and stays null unless imageViews() is called.
     */
    private ImageView[] imageViews;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isCircle() {
        return isCircle;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    public static final class Builder {
        /**
         * Created once per Builder; every setter mutates it and build() returns it, never a copy.
         */
        private final ImageConfigBuilder config = new ImageConfigBuilder();

        public Builder url(String url) {
            config.url = url;
            return this;
        }

        public Builder placeholder(int placeholder) {
            config.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            config.errorPic = errorPic;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            config.imageView = imageView;
            return this;
        }

        public Builder imageViews(ImageView[] imageViews) {
            config.imageViews = imageViews;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            config.isCircle = isCircle;
            return this;
        }

        public Builder imageRadius(int imageRadius) {
            config.imageRadius = imageRadius;
            return this;
        }

        /**
         * Repeated calls return the identical instance, so two builds from one Builder share
         * state.
         */
        public ImageConfigBuilder build() {
            return config;
        }
    }
}
