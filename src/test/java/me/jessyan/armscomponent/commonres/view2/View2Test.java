/*
 * Tests CountDownButton against the main looper's simulated clock, ImageLoader's URL building and
 * circle option, and DownloadUtils' album, camera and clipboard helpers. Time is advanced with
 * idleFor, so the countdown's one-second steps run only as simulated time passes.
 */
package me.jessyan.armscomponent.commonres.view2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import me.jessyan.armscomponent.commonres.CommonresTestSupport;
import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.image.config.ImageConfigBuilder;

/** The SMS countdown button, image loading and the download/picture/clipboard helpers. */
@RunWith(RobolectricTestRunner.class)
public class View2Test {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        host = CommonresTestSupport.host();
    }

    /**
     * pass(0) runs the tasks due now without moving the clock.
     */
    private static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void countDownCountsStopsAndRestarts() {
        Button button = CommonresTestSupport.show(host, new Button(host));
        int[] clicks = {0};
        // The click only reaches the listener; the countdown starts separately through start().
        CountDownButton countDown = new CountDownButton(button).setOnClickListener(v -> clicks[0]++);
        button.performClick();
        assertEquals(1, clicks[0]);

        // start shows 60 seconds at once. Three seconds later the text reads 57 and the button is
        // disabled.
        countDown.start();
        pass(0);
        assertEquals("60秒后重发", button.getText().toString());
        pass(3);
        assertEquals("57秒后重发", button.getText().toString());
        assertFalse(button.isEnabled());
        // Within two seconds of stop the button is enabled again, shows the retry text and uses
        // the theme text colour.
        countDown.stop();
        pass(2);
        assertTrue(button.isEnabled());
        assertEquals("重新获取", button.getText().toString());
        assertEquals(host.getColor(R.color.public_text_theme), button.getCurrentTextColor());

        // A restart counts from 60 again. After 59 seconds the text shows 1, and one more second
        // ends the count and re-enables the button.
        countDown.start();
        pass(0);
        pass(59);
        assertEquals("1秒后重发", button.getText().toString());
        pass(1);
        assertTrue(button.isEnabled());
    }

    @Test
    public void imagesLoadByUrlOrUnderTheStoredBaseCircleOrNot() {
        List<ImageConfigBuilder> loads = CommonresTestSupport.recordImageLoads();
        ImageView view = new ImageView(host);
        ImageLoader.load(host, "http://127.0.0.1/a.png", view);
        SPUtils.getInstance("share_data").put("qiniu_url", "http://127.0.0.1/files");
        // Passing false turns off the circle crop, which the two-argument overload applies.
        ImageLoader.load(host, "b.png", false, view);
        // An empty URL is not sent to the loader; the view gets ic_default directly, which is why
        // only two loads are recorded.
        ImageLoader.load(host, "", view);

        assertEquals(2, loads.size());
        assertEquals("http://127.0.0.1/a.png", loads.get(0).getUrl());
        assertTrue(loads.get(0).isCircle());
        assertEquals("http://127.0.0.1/files/b.png", loads.get(1).getUrl());
        assertFalse(loads.get(1).isCircle());
        assertEquals(R.mipmap.ic_default, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void albumCameraAndClipboard() {
        // openAlbum starts an ACTION_PICK request with code 257, and getAlbumUri returns the data
        // URI of the result intent.
        DownloadUtils.openAlbum(host);
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(257, album.requestCode);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        assertEquals(picked, DownloadUtils.getAlbumUri(host, new Intent().setData(picked)));

        // openCamera uses request code 256 and passes the target file as a file-provider URI in
        // EXTRA_OUTPUT.
        DownloadUtils.openCamera(host, new File(host.getExternalFilesDir(null), "photo.jpg").getPath());
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(256, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.soltefen.hztask.fileprovider", output.getAuthority());

        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // Both helpers set the primary clip to plain text, so the second call replaces the first.
        DownloadUtils.copyToClipboard(host, "INVITE42");
        assertEquals("INVITE42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        DownloadUtils.copyText(host, "uid-7");
        assertEquals("uid-7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
