package com.soltefen.hztask.mvp.ui.activity;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static me.jessyan.armscomponent.commonres.CommonresTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The main screen: three tabs in step with the pager, the version check and the permission request.
 */
@RunWith(RobolectricTestRunner.class)
public class Main1ActivityTest {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void signedIn() {
        SPUtils.getInstance("share_data").put("token", "t0k3n");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    private Main1Activity start() throws InterruptedException {
        int before = Backend.get().calls.size();
        Main1Activity activity = Robolectric.buildActivity(Main1Activity.class).setup().get();
        idleUntil(() -> Backend.get().calls.size() > before);
        // Lets the answer of the version check reach the screen.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    private void serverVersion(int code, int updateStatus) {
        Backend.get().state.data.getAsJsonObject("version").addProperty("version_code", code);
        Backend.get().state.data.getAsJsonObject("version").addProperty("update_status", updateStatus);
    }

    private DialogFragment updateDialog(Main1Activity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("versionUpdateDialog");
    }

    @Test
    public void threeTabsSwitchWithThePagerBothWays() throws InterruptedException {
        Main1Activity activity = start();
        assertEquals(3, activity.tabLayout.getTabCount());
        ((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(2);
        assertEquals(2, activity.tabLayout.getCurrentTab());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogOptionalOrForced() throws InterruptedException {
        serverVersion(2, 0);
        DialogFragment optional = updateDialog(start());
        assertTrue(optional.getDialog().isShowing());
        assertTrue(optional.isCancelable());

        serverVersion(2, 1);
        DialogFragment forced = updateDialog(start());
        assertFalse(forced.isCancelable());
    }

    @Test
    public void sameVersionShowsNothing() throws InterruptedException {
        assertNull(updateDialog(start()));
    }

    @Test
    public void deniedPermissionsShowThePresentersMessage() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        start();
        assertEquals("Need to go to the settings", latestToast());

        for (String permission : PERMISSIONS) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        start();
        assertEquals("Request permissions failure", latestToast());
    }
}
