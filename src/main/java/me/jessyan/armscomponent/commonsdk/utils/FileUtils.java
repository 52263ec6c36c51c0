package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Files the app reads and writes: its assets, the cache folder, camera pictures and picked images.
 */
public class FileUtils {

    /**
     * The text of one of the app's assets, empty when it cannot be read.
     */
    public static String readAssetFile(String name) {
        return ResourceUtils.readAssets2String(name);
    }

    /**
     * The external cache folder, or the internal one when there is no external storage.
     */
    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir gives null when external storage is unavailable.
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /**
     * A new path for a camera picture in the app's pictures folder; index tells pictures taken in
     * the same millisecond apart.
     */
    public static String createImageFile(Context context, int index) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Same fallback: a pictures folder under the internal files directory.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // mkdirs also answers false when the folder already exists, so its result is not checked.
        dir.mkdirs();
        // Gives e.g. IMG_<millis>_2.jpg for index 2; the same millisecond and index give the same
        // path.
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg").getAbsolutePath();
    }

    /**
     * The file behind a picked content or file uri (copied into the cache when it has no path).
     */
    public static String getFilePath(Context context, Uri uri) {
        File file = UriUtils.uri2File(uri);
        // null when the uri yields no file.
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * The file's bytes in Base64, on one line.
     */
    public static String toBase64(String path) {
        return EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(path));
    }
}
