/*
 * Registers the two fragment routes of group task; Main1Activity builds both paths to fill its
 * first two tabs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.task.mvp.ui.fragment.AdTaskFragment;
import com.soltefen.task.mvp.ui.fragment.ProfitFragment;

import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of task, written by hand in the form arouter-compiler generates. */
public class ARouter$$Group$$task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.FRAGMENT makes navigation return a new instance of the class instead of starting
    // an activity; this path yields AdTaskFragment.
    atlas.put("/task/CyTaskFragment", RouteMeta.build(RouteType.FRAGMENT, AdTaskFragment.class, "/task/cytaskfragment", "task", null, -1, -2147483648));
    atlas.put("/task/ProfitFragment", RouteMeta.build(RouteType.FRAGMENT, ProfitFragment.class, "/task/profitfragment", "task", null, -1, -2147483648));
  }
}
