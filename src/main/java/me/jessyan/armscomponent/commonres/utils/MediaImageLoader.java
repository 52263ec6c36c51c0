package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.widget.ImageView;

import me.jessyan.armscomponent.commonres.view2.ImageLoader;

/**
 * Shows a picture or a video's frame (a local path or a URL) uncropped.
 */
public class MediaImageLoader {

    public static void load(Context context, String path, ImageView imageView) {
        // Every caller goes through the same call with the flag set to false, so all of them get
        // one display mode.
        ImageLoader.load(context, path, false, imageView);
    }
}
