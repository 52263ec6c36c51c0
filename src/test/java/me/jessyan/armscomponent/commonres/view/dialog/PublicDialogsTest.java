/*
 * Shows each shared dialog on a fresh host activity and then reads texts and taps buttons by view
 * id. Fragment dialogs go through show, which idles the main looper and asserts the dialog is
 * showing. Taps go through click, which idles again so dismissals and posted work are done before
 * isAdded, toasts or started activities are checked. Version-update dialogs take VersionEntity
 * objects parsed from JSON, and their downloads are read back from the DownloadManager. The
 * progress dialog is a plain dialog and is driven directly.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonres.CommonresTestSupport;
import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;

/** The shared dialogs as a screen shows them: texts, buttons and what each button does. */
@RunWith(RobolectricTestRunner.class)
public class PublicDialogsTest {
    /**
     * Created fresh in setUp; every fragment dialog here is attached to this activity's fragment
     * manager.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        host = CommonresTestSupport.host();
    }

    /**
     * DialogFragment.show commits its transaction asynchronously, so the looper is idled before
     * getDialog() is read; without the idle the dialog may not exist yet. The dialog's own type is
     * returned so callers keep its setters and listeners.
     */
    private <D extends DialogFragment> D show(D dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /**
     * Searches the fragment's view, so it works only after the dialog has been shown.
     */
    private static View view(DialogFragment dialog, int id) {
        return dialog.getView().findViewById(id);
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) view(dialog, id)).getText().toString();
    }

    /**
     * The idle after performClick lets a dismiss or navigation posted by the button complete
     * before the caller asserts.
     */
    private static void click(DialogFragment dialog, int id) {
        view(dialog, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmDialogShowsItsTextsIconAndCallsBothButtons() {
        List<String> clicks = new ArrayList<>();
        // Each setter returns the dialog, so one chain configures it before it is shown. The
        // lambdas record which button fired.
        PublicConfirmDialog dialog = show(new PublicConfirmDialog().setTitle("Log out").setContent("Sure?")
                .setImgResId(R.mipmap.ic_default)
                .setPositiveButton("Yes", (d, v) -> clicks.add("yes"))
                .setNegtiveButton("No", (d, v) -> clicks.add("no")));
        assertEquals("Log out", text(dialog, R.id.tvTitle));
        assertEquals("Sure?", text(dialog, R.id.tvContent));
        assertEquals("Yes", text(dialog, R.id.btnSubmit));
        assertEquals("No", text(dialog, R.id.btnCancel));
        assertEquals(View.VISIBLE, view(dialog, R.id.iv_icon).getVisibility());
        click(dialog, R.id.btnCancel);
        click(dialog, R.id.btnSubmit);
        // The order proves each button calls its own listener: cancel adds "no" first, then submit
        // adds "yes".
        assertEquals(Arrays.asList("no", "yes"), clicks);
    }

    /**
     * Builds the entity from snake_case JSON keys, and only update_status varies. In these tests 0
     * gives an optional update and 1 a forced one.
     */
    private VersionEntity version(int updateStatus) {
        return new Gson().fromJson("{\"version_name\":\"2.0\",\"modify_content\":\"fixes\",\"download_url\":"
                + "\"http://127.0.0.1/app.apk\",\"update_status\":" + updateStatus + "}", VersionEntity.class);
    }

    @Test
    public void optionalUpdateCanBeCancelledAndUpdateDownloads() {
        PublicVersionUpdateDialog dialog = show(new PublicVersionUpdateDialog(version(0)));
        // The content shows version_name with a "v" prefix, so "2.0" appears as "v2.0".
        assertTrue(text(dialog, R.id.tvContent).contains("v2.0"));
        assertTrue(dialog.isCancelable());
        click(dialog, R.id.btnCancel);
        assertFalse(dialog.isAdded());

        // A second instance is needed because the first was removed. Submit must close it and
        // enqueue exactly one download of download_url.
        dialog = show(new PublicVersionUpdateDialog(version(0)));
        click(dialog, R.id.btnSubmit);
        assertFalse(dialog.isAdded());
        // A query with no filter returns every enqueued download, so a count of 1 means the single
        // submit queued one request.
        Cursor downloads = ((DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertEquals(1, downloads.getCount());
        downloads.moveToFirst();
        assertEquals("http://127.0.0.1/app.apk", downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void updateDownloadsTheVersionSetLast() {
        // setVersionEntity, called before show, replaces the entity given to the constructor, so
        // the download must use the 3.0 URL.
        PublicVersionUpdateDialog dialog = new PublicVersionUpdateDialog(version(0));
        dialog.setVersionEntity(new Gson().fromJson("{\"version_name\":\"3.0\",\"download_url\":"
                + "\"http://127.0.0.1/app3.apk\",\"update_status\":0}", VersionEntity.class));
        click(show(dialog), R.id.btnSubmit);
        Cursor downloads = ((DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        downloads.moveToFirst();
        assertEquals("http://127.0.0.1/app3.apk", downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void forcedUpdateOffersNoWayOut() {
        // With update_status 1 the cancel button is gone, and a back press leaves the dialog
        // showing, so the user has no way to dismiss it.
        PublicVersionUpdateDialog dialog = show(new PublicVersionUpdateDialog(version(1)));
        assertEquals(View.GONE, view(dialog, R.id.btnCancel).getVisibility());
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void noLoginGoesToLoginAndNoBalanceJustCloses() {
        // ARouter debug mode is switched on before the dialog navigates.
        ARouter.openDebug();
        PublicNoLoginDialog login = show(new PublicNoLoginDialog());
        click(login, R.id.btnSubmit);
        assertFalse(login.isAdded());
        // Until the login screen is built ARouter (debug) names the route it could not find.
        idleUntil(() -> {
            // The wait ends on either of two outcomes, since && binds tighter than ||: a started
            // activity whose class name ends in LoginActivity, or a toast that names the login
            // route path.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            String toast = ShadowToast.getTextOfLatestToast();
            return started != null && started.getComponent().getClassName().endsWith("LoginActivity")
                    || toast != null && toast.contains("/login/LoginActivity");
        });

        // The no-balance dialog hides its cancel button, and submit only closes it.
        PublicNoBalanceDialog balance = show(new PublicNoBalanceDialog());
        assertEquals(View.GONE, view(balance, R.id.btnCancel).getVisibility());
        click(balance, R.id.btnSubmit);
        assertFalse(balance.isAdded());
    }

    @Test
    public void payPasswordIsConfirmedOnlyWhenComplete() {
        List<String> passwords = new ArrayList<>();
        PublicPayPasswordDialog dialog = show(new PublicPayPasswordDialog().setTitle("Pay")
                .setOnPasswordConfirmListener((d, pwd) -> passwords.add(pwd)));
        assertEquals("Pay", text(dialog, R.id.tv_title));
        // With an empty field, confirm shows the six-digit toast and does not call the listener.
        click(dialog, R.id.btn_confirm);
        assertEquals("请输入6位密码!", CommonresTestSupport.latestToast());
        EditText pwd = (EditText) view(dialog, R.id.et_pwd_edit);
        // Three digits are also rejected without a listener call.
        pwd.setText("123");
        click(dialog, R.id.btn_confirm);
        assertTrue(passwords.isEmpty());
        // Eight digits are typed but the listener gets "123456", so only the first six reach it.
        pwd.setText("12345678");
        click(dialog, R.id.btn_confirm);
        assertEquals(Arrays.asList("123456"), passwords);
        click(dialog, R.id.btn_cancel);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void progressDialogShowsLoadingUntilDismissed() {
        // A plain dialog shows synchronously, so no looper idle is needed before the title set by
        // resource id is read from txt_load.
        ProgressDialog dialog = new ProgressDialog(host);
        dialog.setTitle(R.string.public_loading);
        dialog.show();
        assertEquals(host.getString(R.string.public_loading), ((TextView) dialog.findViewById(R.id.txt_load)).getText().toString());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
