package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.soltefen.hztask.app.RouterInterceptor;

import java.lang.Class;
import java.lang.Integer;
import java.lang.Override;
import java.util.Map;

/**
 * Route table of hztask, written by hand in the form arouter-compiler generates. */
public class ARouter$$Interceptors$$hztask implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The key 8 is the interceptor's priority. ARouter orders its interceptors by this number
    // before it navigates.
    interceptors.put(8, RouterInterceptor.class);
  }
}
