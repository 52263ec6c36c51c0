/*
 * Finds the view with id btn and makes its clicks call onViewClicked, keeping the view so unbind
 * can detach the listener. unbind can run once; a second call throws.
 */
package com.soltefen.login.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.login.R;

/**
 * Routes the clicks of RegisterSuccessfulActivity's only button to onViewClicked.
 */
public class RegisterSuccessfulActivity_ViewBinding implements Unbinder {
  private RegisterSuccessfulActivity target;

  private View viewBtn;

  @UiThread
  public RegisterSuccessfulActivity_ViewBinding(final RegisterSuccessfulActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    viewBtn = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class, and with it the button's reference back to
    // the activity.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
