/*
 * Adds group user's one route, a fragment path that Main1Activity builds for its third tab.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of user, written by hand in the form arouter-compiler generates. */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a FRAGMENT route, navigating to this path returns a new UserFragment instance.
    atlas.put("/user/MyFragment", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/user/myfragment", "user", null, -1, -2147483648));
  }
}
