/*
 * Attaches the main activity's view pager and tab layout fields to required views looked up in the
 * given root view, and nulls them on unbind.
 */
package com.soltefen.hztask.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.soltefen.hztask.R;

public class Main1Activity_ViewBinding implements Unbinder {
  private Main1Activity activity;

  @UiThread
  public Main1Activity_ViewBinding(Main1Activity activity, View source) {
    this.activity = activity;
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main1Activity target = this.activity;
    // The target is nulled on the first unbind, so a second call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
