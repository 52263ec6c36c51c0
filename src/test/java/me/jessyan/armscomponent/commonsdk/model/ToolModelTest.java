/*
 * Exercises ToolModel's local work: reading provinces from the app's assets, compressing images
 * and downloading an image from the backend's files. NATIVE graphics mode makes Bitmap encode and
 * decode real pixels. photo needs that to produce a large PNG, and the compression test needs it
 * to read the result's dimensions. Failures come back as an error on the awaited result and are
 * checked by message.
 */
package me.jessyan.armscomponent.commonsdk.model;

import static com.soltefen.hztask.AppTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jess.arms.utils.ArmsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import backend.Backend;
import me.jessyan.armscomponent.commonsdk.entity.ProvinceEntity;
import me.jessyan.armscomponent.commonsdk.utils.FileUtils;

/**
 * ToolModel's local work: provinces from the app's assets, image compression, downloading an image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolModelTest {
    private Application app;
    private ToolModel model;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        model = new ToolModel(ArmsUtils.obtainAppComponentFromContext(app).repositoryManager());
    }

    /** A photo-like PNG well over Luban's 100 KB threshold. */
    private File photo(String name) throws Exception {
        // A 1600×400 ARGB image, 2,560,000 bytes of raw pixels.
        Bitmap bitmap = Bitmap.createBitmap(1600, 400, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same noise, and so the same file size, on every run.
        Random random = new Random(1);
        int[] row = new int[1600];
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < row.length; x++) {
                // Random 24-bit colour with the alpha byte forced to opaque; noise like this
                // leaves PNG little to compress.
                row[x] = 0xff000000 | random.nextInt(0x1000000);
            }
            // Writes one row per call, reusing the same buffer for all 400 rows.
            bitmap.setPixels(row, 0, row.length, 0, y, row.length, 1);
        }
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void provincesAreParsedFromTheAssets() {
        List<ProvinceEntity> provinces = await(model.getProvinceEntities()).getValue().getResult();
        // The bundled asset holds three provinces; the second one's second city has exactly two
        // areas.
        assertEquals(3, provinces.size());
        assertEquals("广东省", provinces.get(1).getName());
        assertEquals("深圳市", provinces.get(1).getCity().get(1).getName());
        assertEquals(Arrays.asList("福田区", "南山区"), provinces.get(1).getCity().get(1).getArea());
    }

    @Test
    public void largeImagesAreCompressed() throws Exception {
        File photo = photo("photo.png");
        File compressed = await(model.compressImg(photo.getPath())).getValue().getResult();
        // Compression writes a new file rather than overwriting the source.
        assertNotEquals(photo, compressed);
        assertTrue(compressed.length() < photo.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(compressed)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // Only the bounds are decoded; the 1600×400 photo comes back with its longer side reduced
        // to 1280.
        assertEquals(1280, Math.max(bounds.outWidth, bounds.outHeight));

        List<File> many = await(model.compressImgs(Arrays.asList(photo.getPath(), photo("second.png").getPath()))).getValue().getResult();
        assertEquals(2, many.size());
        // Results of the batch call are written to the app's cache directory as FileUtils reports
        // it.
        assertEquals(FileUtils.getCacheDirPath(app), many.get(1).getParent());
    }

    @Test
    public void aMissingImageIsNotCompressed() {
        // A path with no file behind it fails with the conversion error instead of returning a
        // file.
        assertEquals("转换失败...", await(model.compressImg(new File(app.getCacheDir(), "none.png").getPath())).getError().getMessage());
    }

    @Test
    public void imagesAreDownloadedFromTheirAddress() throws Exception {
        byte[] content = Files.readAllBytes(photo("served.png").toPath());
        // Placing bytes under a name in state.files makes them available at /files/<name>.
        Backend.get().state.files.put("served.png", content);
        File file = await(model.downloadImage("http://127.0.0.1:18601/files/served.png")).getValue().getResult();
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
        // A name with no entry in state.files fails with the download error.
        assertEquals("下载失败...", await(model.downloadImage("http://127.0.0.1:18601/files/none.png")).getError().getMessage());
    }
}
