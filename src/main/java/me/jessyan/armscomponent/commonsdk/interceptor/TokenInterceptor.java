/*
 * An OkHttp interceptor that adds auth headers to every outgoing request before passing it on. It
 * reads the stored token from the "share_data" preferences. It builds a session value by
 * encrypting the token and the current time with a fixed public key. It also sends a constant
 * gameid.
 */
package me.jessyan.armscomponent.commonsdk.interceptor;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import me.jessyan.armscomponent.commonsdk.utils.CryptoUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = SPUtils.getInstance("share_data").getString("token");
        // Appending the current millisecond time makes the session value differ between requests,
        // even when the token is the same.
        String sign = token + "&" + System.currentTimeMillis();
        try {
            //使用公钥加密
            sign = CryptoUtils.encryptByPublicKey(sign, "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJBp4isB6tnMHpJWjcBu9M4FTys7dY3MnKx3tgPD1QMbKP/1wWXPyK4ypd5JtEeULiq3Fyua2ZdNsFC341zvCQsCAwEAAQ==");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("encrypt error");
        }
        Request.Builder builder = chain.request().newBuilder()
                .addHeader("token", TextUtils.isEmpty(token) ? "" : token)
                .addHeader("session", sign)
                .addHeader("gameid", "4");
        return chain.proceed(builder.build());
    }
}
