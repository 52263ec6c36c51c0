// Host stand-in (Robolectric): the Application Robolectric uses in place of BaseApplication. Each
// app start begins as on a device: ARouter's statics cleared (they outlive an Application in
// Robolectric's sandbox), utilcode handed this Application and its cached preferences dropped, and
// the backend stand-in running with its seed state.
package com.jess.arms.base;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.soltefen.hztask.R;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.URI;

import backend.Backend;

public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        Class<?> router = ReflectionHelpers.loadClass(getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter");
        ReflectionHelpers.setStaticField(router, "hasInit", false);
        ReflectionHelpers.setStaticField(router, "debuggable", false);
        ReflectionHelpers.setStaticField(InterceptorServiceImpl.class, "interceptorHasInit", false);
        ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClassLoader(),
                "com.alibaba.android.arouter.core.Warehouse"), "clear");
        Utils.init(this);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(SPUtils.class, "SP_UTILS_MAP").clear();
        try {
            Backend.start(URI.create(getString(R.string.api_base_url)).getPort()).reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
