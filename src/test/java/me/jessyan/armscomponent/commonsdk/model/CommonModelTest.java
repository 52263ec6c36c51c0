/*
 * Checks each CommonModel request end to end against the in-process Backend. Tests read or seed
 * its shared State object directly. The model is built on the app component's repository manager,
 * so every call goes through the app's own request stack. answer blocks on a request through await
 * and returns its response. signIn must run before any call that needs a user, because it
 * registers the user in State and stores the matching token in the app's preferences.
 */
package me.jessyan.armscomponent.commonsdk.model;

import static com.soltefen.hztask.AppTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;
import backend.State;
import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.entity.BannerEntity;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.FileUtils;
import okhttp3.Request;

/**
 * Each call of CommonModel against the backend stand-in, through the app's Retrofit and token headers.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonModelTest {
    private Application app;
    private CommonModel model;
    private State state;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Built from the component's repository manager rather than a hand-made service, so the
        // app's Retrofit setup and headers are the ones exercised.
        model = new CommonModel(ArmsUtils.obtainAppComponentFromContext(app).repositoryManager());
        // A live reference to the backend's state, so changes the requests make are visible here
        // at once and seeding it affects the next request.
        state = Backend.get().state;
    }

    private static <T> T answer(Observable<T> request) {
        return await(request).getValue();
    }

    /**
     * The same string is the key in state.users and the stored token, which makes later requests
     * resolve to user 7 with the given payment password; a null password signs in without one.
     */
    private void signIn(String payPassword) {
        State.User user = new State.User();
        user.id = 7;
        user.payPassword = payPassword;
        state.users.put("t0k3n", user);
        SPUtils.getInstance("share_data").put("token", "t0k3n");
    }

    /**
     * Fetches a URL with the app's own OkHttpClient and returns the raw body bytes; fromCallable
     * turns the blocking call into an Observable so it goes through the same await helper as the
     * model calls.
     */
    private byte[] served(String url) {
        return await(Observable.fromCallable(() -> ArmsUtils.obtainAppComponentFromContext(app).okHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute().body().bytes())).getValue();
    }

    @Test
    public void smsCodeIsKeptPerPhoneAndEvent() {
        assertTrue(answer(model.sendSms("13800000001", "register")).isSuccess());
        // Codes are keyed as "phone/event", e.g. "13800000001/register", and are six digits.
        String code = state.smsCodes.get("13800000001/register");
        assertTrue(code.matches("\\d{6}"));
        assertEquals(code, state.lastSmsCode);

        // A number that is not a full phone number is refused with an error message instead of
        // storing a code.
        BaseResponse<?> wrong = answer(model.sendSms("123", "register"));
        assertFalse(wrong.isSuccess());
        assertEquals("手机号不正确", wrong.getMessage());
    }

    @Test
    public void uploadedImagesAreServedBack() throws Exception {
        File image = new File(app.getCacheDir(), "qr.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3, '\r', '\n'});
        // Read back from disk so the comparisons below use exactly the bytes that were written.
        byte[] content = Files.readAllBytes(image.toPath());

        // The upload answers with an address under the backend's /files path, and fetching that
        // address must return identical bytes.
        String uploaded = answer(model.uploadImage(image)).getResult();
        assertTrue(uploaded, uploaded.startsWith("http://127.0.0.1:18601/files/"));
        assertArrayEquals(content, served(uploaded));

        // The base64 upload needs a data-URL prefix; with the PNG prefix the stored name ends in
        // .png.
        String avatar = answer(model.uploadBase64Image("data:image/png;base64," + FileUtils.toBase64(image.getPath()))).getResult();
        assertTrue(avatar, avatar.endsWith(".png"));
        assertArrayEquals(content, served(avatar));

        // The same base64 body without the prefix is refused as a bad image format.
        BaseResponse<String> wrong = answer(model.uploadBase64Image(FileUtils.toBase64(image.getPath())));
        assertFalse(wrong.isSuccess());
        assertEquals("图片格式不正确", wrong.getMessage());
    }

    @Test
    public void paymentPasswordIsCheckedForTheSignedInUser() {
        // Before signIn no user matches the request, so the answer is the sign-in prompt.
        assertEquals("请先登录", answer(model.checkPaymentPassword("123456")).getMessage());
        signIn("123456");
        BaseResponse<?> wrong = answer(model.checkPaymentPassword("654321"));
        assertFalse(wrong.isSuccess());
        assertEquals("支付密码错误", wrong.getMessage());
        assertTrue(answer(model.checkPaymentPassword("123456")).isSuccess());
    }

    @Test
    public void versionPicturesAndStartupPagesComeFromTheSeedData() {
        // Seed data holds version code 1, two banners for position 1, none for position 9 and one
        // startup page.
        assertEquals(1, answer(model.checkVersion()).getResult().getVersionCode());
        List<BannerEntity> banners = answer(model.getBannerUrls(1)).getResult();
        assertEquals(2, banners.size());
        assertEquals("banner_1.png", banners.get(0).getImageUrl());
        assertTrue(answer(model.getBannerUrls(9)).getResult().isEmpty());
        assertEquals(1, answer(model.getStartupPageBanner()).getResult().size());
        assertTrue(answer(model.getTargetConditionsInfo()).isSuccess());
    }

    @Test
    public void appliesAndUploadTokensAreKeptForTheSignedInUser() {
        assertEquals("请先登录", answer(model.sendChatMsgApply("hx9")).getMessage());
        signIn(null);
        assertTrue(answer(model.sendChatMsgApply("hx9")).isSuccess());
        // Each chat apply is stored as {user id, target}, here {"7", "hx9"}.
        assertArrayEquals(new String[]{"7", "hx9"}, state.chatApplies.get(0));
        assertTrue(answer(model.callApply("hx9", 1)).isSuccess());
        // A call apply adds the call type as text, giving {"7", "hx9", "1"}.
        assertArrayEquals(new String[]{"7", "hx9", "1"}, state.callApplies.get(0));
        // The returned upload token must be one the backend recorded as issued.
        assertTrue(state.uploadTokens.contains(answer(model.getQiNiuToken()).getResult()));
        assertEquals("http://127.0.0.1:18601/files", answer(model.getQiNiuUrl()).getResult());
    }
}
