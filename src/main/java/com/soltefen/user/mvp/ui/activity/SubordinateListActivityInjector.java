/*
 * Fills SubordinateListActivity's package-visible mAdapter field with the given adapter, which
 * initRecyclerView then configures and attaches.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

public final class SubordinateListActivityInjector {

  public static void injectAdapter(SubordinateListActivity instance,
      SubordinateListAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
