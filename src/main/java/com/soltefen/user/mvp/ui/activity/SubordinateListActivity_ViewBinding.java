/*
 * Connects a SubordinateListActivity to its layout. The constructor looks up the refresh layout
 * and recycler view in the source view and writes them into the activity's fields, throwing if
 * either id is missing or has the wrong type. unbind reverses this exactly once, nulling both
 * fields and its own target; a second call throws IllegalStateException.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltefen.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubordinateListActivity_ViewBinding implements Unbinder {
  private SubordinateListActivity target;

  @UiThread
  public SubordinateListActivity_ViewBinding(SubordinateListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubordinateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
