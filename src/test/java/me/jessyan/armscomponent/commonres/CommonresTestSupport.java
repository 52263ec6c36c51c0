package me.jessyan.armscomponent.commonres;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.utils.ArmsUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.image.config.ImageConfigBuilder;

/**
 * A screen to put the shared views in, and a look at what they hand the app's image loader.
 */
public final class CommonresTestSupport {
    private CommonresTestSupport() {
    }

    /**
     * A bare AppCompatActivity, set up through resume.
     */
    public static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    public static <T extends View> T show(AppCompatActivity host, T view) {
        host.setContentView(view);
        // Idles the main looper so the work posted by the layout has run before the view is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The image loads from now on, recorded in place of Glide's (no network). */
    public static List<ImageConfigBuilder> recordImageLoads() {
        // Replaces the strategy on the application's shared image loader, so later loads in the
        // same application are recorded too. The list fills as loads happen, so read it after the
        // view has loaded.
        List<ImageConfigBuilder> loads = new ArrayList<>();
        ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).imageLoader()
                .setLoadImgStrategy(new BaseImageLoaderStrategy<ImageConfigBuilder>() {
                    @Override
                    public void loadImage(Context ctx, ImageConfigBuilder config) {
                        loads.add(config);
                    }

                    @Override
                    public void clear(Context ctx, ImageConfigBuilder config) {
                    }
                });
        return loads;
    }

    /** The text of the last toast, also when utilcode's ToastUtils showed it in its own view. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A plain toast records its text. A toast shown in ToastUtils' own view records none, so
        // its text is read from android.R.id.message. With no toast at all the result is null.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
