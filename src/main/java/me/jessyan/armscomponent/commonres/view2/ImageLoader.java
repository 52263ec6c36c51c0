/*
 * Static helpers that load an image into an ImageView through the app component's image loader. An
 * empty URL shows the error resource at once. A relative path is prefixed with a base URL read
 * from shared preferences. The overloads fill in the default resource for both placeholder and
 * error.
 */
package me.jessyan.armscomponent.commonres.view2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.utils.ArmsUtils;

import java.io.File;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.image.config.ImageConfigBuilder;

public class ImageLoader {


    public static void load(Context context, String imageUrl, ImageView imageView) {
        // Defaults to circular cropping.
        load(context, imageUrl, R.mipmap.ic_default, R.mipmap.ic_default, true, imageView);
    }


    public static void load(Context context, String imageUrl, boolean isCircle, ImageView imageView) {
        load(context, imageUrl, R.mipmap.ic_default, R.mipmap.ic_default, isCircle, imageView);
    }


    public static void load(Context context, String imageUrl, int placeholder, int errorRes, boolean isCircle, ImageView imageView) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(errorRes);
            return;
        }
        // Relative paths that are not local files are resolved against the stored base URL
        if (!imageUrl.contains("http") && !new File(imageUrl).exists()) {
            // Reached only when the string contains no "http" anywhere and names no existing file;
            // the stored base, or its default, is joined to the path with a slash.
            SPUtils spUtils = SPUtils.getInstance("share_data");
            imageUrl = spUtils.getString("qiniu_url", "http://cdn.example/") + "/" + imageUrl;
        }
        // The application context is passed to the loader, while the component is looked up from
        // the given context.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                .loadImage(context.getApplicationContext(), ImageConfigBuilder.builder().url(imageUrl)
                        .isCircle(isCircle)
                        .imageRadius(10)
                        .placeholder(placeholder)
                        .errorPic(errorRes)
                        .imageView(imageView)
                        .build());

    }

}
