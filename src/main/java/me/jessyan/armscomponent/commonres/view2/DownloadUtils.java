package me.jessyan.armscomponent.commonres.view2;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * Downloads, picture picking (album and camera) and the clipboard.
 */
public class DownloadUtils {
    /**
     * Request codes to match in the activity's onActivityResult.
     */
    public static final int REQUEST_CAMERA = 256;
    public static final int REQUEST_ALBUM = 257;

    /**
     * Hands the file to the system's DownloadManager, which saves it under the app's downloads
     * and notifies when done.
     */
    public static void download(Context context, String url) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The saved file is named after the URL's last path segment.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    public static void openAlbum(FragmentActivity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * The camera writes the picture to savePath, shared with it through the app's FileProvider.
     */
    public static void openCamera(FragmentActivity activity, String savePath) {
        // The authority must match a FileProvider declared with packageName + ".fileprovider", or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(savePath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the camera app write the picture through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The picture picked in the album, from openAlbum's result.
     */
    public static Uri getAlbumUri(FragmentActivity activity, Intent data) {
        // Returns null when the result carries no intent, for example when the pick was cancelled.
        return data == null ? null : data.getData();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Same as copyToClipboard.
     */
    public static void copyText(Context context, String text) {
        copyToClipboard(context, text);
    }
}
