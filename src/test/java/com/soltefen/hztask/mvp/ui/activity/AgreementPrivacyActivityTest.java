/*
 * Walks the first-launch consent flow. With no stored consent, the first intent SplashActivity
 * starts names AgreementPrivacyActivity, and that same intent builds the consent screen, so any
 * extras it carries arrive as on a device. Tests find the dialog fragment by its tag and click its
 * confirm or cancel button. They then check the "agreement_privacy" flag in the "share_data"
 * preferences, the next started activity and whether the screen finishes.
 */
package com.soltefen.hztask.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.soltefen.hztask.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * First launch: the splash sends the user to the consent screen, whose answer is kept or closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementPrivacyActivityTest {

    private AgreementPrivacyActivity launchFirstTime() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementPrivacyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        ActivityController<AgreementPrivacyActivity> controller =
                Robolectric.buildActivity(AgreementPrivacyActivity.class, next).setup();
        // Idling lets the posted fragment transaction run; fragment commits are asynchronous, so
        // the dialog lookup needs this first.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private DialogFragment dialogOf(AgreementPrivacyActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("agreement_privacy");
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void firstLaunchShowsTheConsentDialog() {
        DialogFragment dialog = dialogOf(launchFirstTime());
        assertTrue(dialog.getDialog().isShowing());
        TextView message = dialog.getView().findViewById(R.id.tv_message);
        // The expected app name is read from the dialog's own resources rather than written as a
        // literal.
        assertTrue(message.getText().toString().contains(dialog.getString(R.string.public_app_name)));
    }

    @Test
    public void agreeingKeepsConsentAndStartsTheSplashAgain() {
        AgreementPrivacyActivity activity = launchFirstTime();
        dialogOf(activity).getView().findViewById(R.id.btn_confirm).performClick();
        // Idling lets the click's handling, the stored flag and the started intent take effect
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SPUtils.getInstance("share_data").getBoolean("agreement_privacy", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeingClosesTheApp() {
        AgreementPrivacyActivity activity = launchFirstTime();
        dialogOf(activity).getView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SPUtils.getInstance("share_data").getBoolean("agreement_privacy", false));
        assertTrue(activity.isFinishing());
        // A null next intent means cancelling starts nothing, whereas confirming starts
        // SplashActivity again.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
