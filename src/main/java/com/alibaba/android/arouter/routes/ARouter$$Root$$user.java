package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of user, written by hand in the form arouter-compiler generates. */
public class ARouter$$Root$$user implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // "user" must be the first path segment of every route in ARouter$$Group$$user, or lookups
    // there fail.
    routes.put("user", ARouter$$Group$$user.class);
  }
}
