/*
 * Attaches the splash activity's image view and close button fields to required views looked up in
 * the given root view, and nulls them on unbind.
 */
package com.soltefen.hztask.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltefen.hztask.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity activity;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity activity, View source) {
    this.activity = activity;
    activity.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    activity.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.activity;
    // Unbinding a second time finds the activity reference already null and throws, so each
    // binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.imageView = null;
    target.btnClose = null;
  }
}
