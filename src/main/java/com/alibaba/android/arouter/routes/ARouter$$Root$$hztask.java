package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of hztask, written by hand in the form arouter-compiler generates. */
public class ARouter$$Root$$hztask implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Paths starting with "/app/" find their group through this name, so it must equal that
    // segment.
    routes.put("app", ARouter$$Group$$app.class);
  }
}
