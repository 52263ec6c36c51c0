/*
 * Fills ARouter's atlas for group csj with three activity routes of the ad module. Each key is the
 * path callers build, and each value says which activity class that path starts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.ad_gm.mvp.ui.activity.FullScreenVideoAdActivity;
import com.soltefen.ad_gm.mvp.ui.activity.RedPacketRewardActivity;
import com.soltefen.ad_gm.mvp.ui.activity.SplashAdActivity;

import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of ad_gm, written by hand in the form arouter-compiler generates. */
public class ARouter$$Group$$csj implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // null means no typed parameters are declared and -1 is the route priority; the other two
    // routes use the same values.
    atlas.put("/csj/RedPacketRewardActivity", RouteMeta.build(RouteType.ACTIVITY, RedPacketRewardActivity.class, "/csj/redpacketrewardactivity", "csj", null, -1, -2147483648));
    // This path's destination is FullScreenVideoAdActivity, so building it starts that activity.
    atlas.put("/csj/RewardVideoAdActivity", RouteMeta.build(RouteType.ACTIVITY, FullScreenVideoAdActivity.class, "/csj/rewardvideoadactivity", "csj", null, -1, -2147483648));
    atlas.put("/csj/SplashAdActivity", RouteMeta.build(RouteType.ACTIVITY, SplashAdActivity.class, "/csj/splashadactivity", "csj", null, -1, -2147483648));
  }
}
