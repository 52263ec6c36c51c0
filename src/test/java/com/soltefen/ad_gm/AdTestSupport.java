package com.soltefen.ad_gm;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.soltefen.ad_gm.mvp.ui.activity.SplashAdActivity;
import com.soltefen.hztask.mvp.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the app as a user starts it (consent given): the launcher splash, then the screens it opens.
 */
public final class AdTestSupport {
    private AdTestSupport() {
    }

    /** The next screen the app starts, as the system would create it. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the start off Robolectric's queue, so each follow or
        // assertRouted consumes one start, in order.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // Built with the started intent, so its extras reach the screen; setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The screen the caller started for this request, as the system would create it. */
    public static <T extends Activity> T followForResult(Activity caller, int requestCode, Class<T> type) {
        // Robolectric lists every start here, plain ones with request code -1.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (next[0] = shadowOf(caller).getNextStartedActivityForResult()) != null && next[0].requestCode != -1);
        assertEquals(requestCode, next[0].requestCode);
        assertEquals(type.getName(), next[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0].intent).setup().get();
    }

    /** Starts the app with consent given; returns the splash ad screen the splash opens. */
    public static SplashAdActivity startApp() {
        // Set before SplashActivity is built, so the run starts with consent already given.
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes once it has routed on, and only then is its start read.
        idleUntil(splash::isFinishing);
        return follow(SplashAdActivity.class);
    }

    /** Starts the app and waits until the splash ad screen has routed on. */
    public static void startAppPastSplash() {
        SplashAdActivity splashAd = startApp();
        // Waits until the splash ad screen finishes, which is when it has routed on.
        idleUntil(splashAd::isFinishing);
    }

    /** The screen the route opened. */
    public static void assertRouted(Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
    }

    /** Whether a toast showed this text: utilcode's ToastUtils puts it in a view of its own. */
    public static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts without a view are skipped, since there is no message view to read.
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            // contentEquals, because getText gives a CharSequence that need not be a String.
            if (message != null && text.contentEquals(message.getText())) {
                return true;
            }
        }
        return false;
    }
}
