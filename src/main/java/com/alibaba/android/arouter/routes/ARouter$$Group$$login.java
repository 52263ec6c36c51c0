/*
 * Adds group login's one route to ARouter's atlas, so navigating to the login path starts
 * NewLoginActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;

import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route group login, written by hand in the form arouter-compiler generates. */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers build this path, and the class it opens is set only here.
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, NewLoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
  }
}
