/*
 * Supplies the app-wide settings to the arms framework: the network base URL, a token interceptor
 * and a Glide image loader, plus lifecycle hooks. It adds AppLifecycle as an app lifecycle, adds
 * no activity callbacks, and adds one fragment callback that passes each destroyed fragment to the
 * RefWatcher. AppLifecycle.onCreate stores that RefWatcher in the app component's extras, so the
 * entry has to be there before any fragment is destroyed.
 */
package com.soltefen.hztask.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.hztask.R;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.image.GlideImageLoaderStrategy;
import me.jessyan.armscomponent.commonsdk.interceptor.TokenInterceptor;

/**
 * @Description 全局配置
 */

public final class GlobalConfiguration implements ConfigModule {

    /**
     * The backend's address comes from the api_base_url setting; every request carries the token
     * headers; images load with Glide.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(context.getString(R.string.api_base_url))
                .addInterceptor(new TokenInterceptor())
                .imageLoaderStrategy(new GlideImageLoaderStrategy());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                // The extras key is the RefWatcher class name, the same key AppLifecycle.onCreate
                // writes under. With the disabled watcher stored there, watch has no effect.
                RefWatcher refWatcher = (RefWatcher) ArmsUtils.obtainAppComponentFromContext(f.getActivity()).extras().get(RefWatcher.class.getName());
                // 表示当前 Fragment 页面销毁的时候，监测这个对象可能造成的内存泄漏
                refWatcher.watch(f);
            }
        });
    }
}
