/*
 * Registers a global ARouter interceptor with priority 8 that lets every navigation through
 * unchanged by calling onContinue. ARouter calls init with a context, which is kept in a field.
 */
package com.soltefen.hztask.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * 从全局来控制跳转,也包括拦截跳转
 */
@Interceptor(priority = 8, name = "RouterInterceptor")
public class RouterInterceptor implements IInterceptor {

    private Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // 跳转之前可以做的操作
        callback.onContinue(postcard);//同意跳转,不拦截
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
