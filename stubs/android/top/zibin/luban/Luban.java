// Stand-in for the Luban image compression library (top.zibin.luban), not served by any registry: only the members this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images for upload: a file of at most ignoreBy KB is returned as it is; a larger one
 * is decoded so that its longer side is at most {@link Builder#MAX_SIDE_PX} pixels and written as
 * a JPEG of quality {@link Builder#JPEG_QUALITY} into the target directory (default: the cache
 * directory), under a new name.
 */
public final class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        public static final int MAX_SIDE_PX = 1280;
        public static final int JPEG_QUALITY = 60;

        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private String targetDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        /** Files of at most this many kilobytes are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** Compresses the image at this path (the loaded paths are not used). */
        public File get(String path) throws IOException {
            return compress(new File(path));
        }

        /** Compresses every loaded path, in order. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (String path : paths) {
                results.add(compress(new File(path)));
            }
            return results;
        }

        private File compress(File source) throws IOException {
            if (!source.isFile()) {
                throw new FileNotFoundException("no image file at " + source.getPath());
            }
            if (source.length() <= ignoreSizeKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(source, bounds);
            int longerSide = Math.max(bounds.outWidth, bounds.outHeight);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not a decodable image: " + source.getPath());
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            // Luban picks its sample size from the aspect ratio instead and never rescales to a
            // fixed longest side.
            while (longerSide / (decode.inSampleSize * 2) >= MAX_SIDE_PX) {
                decode.inSampleSize *= 2;
            }
            // Unlike Luban, this does not apply a JPEG's EXIF orientation.
            Bitmap bitmap = decode(source, decode);
            if (bitmap == null) {
                throw new IOException("not a decodable image: " + source.getPath());
            }
            bitmap = fitWithin(bitmap, MAX_SIDE_PX);

            // Luban's default is a luban_disk_cache folder inside the cache directory, not the
            // cache directory itself.
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                bitmap.recycle();
                throw new IOException("cannot create directory " + dir);
            }
            File target = File.createTempFile("luban_", ".jpg", dir);
            try (OutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    throw new IOException("JPEG encoding failed for " + source.getPath());
                }
            } catch (IOException e) {
                target.delete();
                throw e;
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private static Bitmap decode(File source, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new BufferedInputStream(new FileInputStream(source))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        private static Bitmap fitWithin(Bitmap bitmap, int maxSide) {
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer <= maxSide) {
                return bitmap;
            }
            float scale = maxSide / (float) longer;
            int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            return scaled;
        }
    }
}
