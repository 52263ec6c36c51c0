/*
 * Opens InviteFriendsActivity against the in-process backend and waits until the QR image has been
 * requested and is shown as a bitmap. It then copies the invite link and saves the image three
 * times: with storage permission denied, with it granted, and once more. Results are read from the
 * clipboard and from toasts. Permissions are held on the Robolectric application shadow and are
 * changed between the clicks.
 */
package com.soltefen.user.mvp.ui.activity;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static com.soltefen.user.UserTestSupport.click;
import static com.soltefen.user.UserTestSupport.intent;
import static com.soltefen.user.UserTestSupport.open;
import static com.soltefen.user.UserTestSupport.team;
import static com.soltefen.user.UserTestSupport.waitForToast;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.soltefen.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Inviting friends: the QR image the backend serves, the invite link copied, the image saved once.
 */
@RunWith(RobolectricTestRunner.class)
// Saving draws the image view into a bitmap: real graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteFriendsActivityTest {

    @Test
    public void showsTheQrCopiesTheLinkAndSavesTheImage() {
        team();
        InviteFriendsActivity screen = open(InviteFriendsActivity.class, intent(InviteFriendsActivity.class));
        ImageView qr = screen.findViewById(R.id.iv_qr_code);
        // Waits for both conditions: the backend saw a request for the QR file named after the
        // invite code, and the view holds a BitmapDrawable. Checking only the request would race
        // the image being set.
        idleUntil(() -> Backend.get().calls.stream().anyMatch(call -> call.path.equals("files/qrcode_CODE1.png"))
                && qr.getDrawable() instanceof BitmapDrawable);

        click(screen, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the tail of the copied link is checked: it must end with the invite_code query
        // parameter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("invite_code=CODE1"));

        // Write permission is denied before the first save, so that save reports missing
        // read/write permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, R.id.btn_save);
        waitForToast("您没有读写权限,无法操作!");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With both permissions granted the save succeeds. The next click reports the image as
        // already saved, so the screen keeps track of a completed save.
        click(screen, R.id.btn_save);
        waitForToast("保存成功，请您到 相册/图库 中查看");
        click(screen, R.id.btn_save);
        waitForToast("图片已保存!");
    }
}
