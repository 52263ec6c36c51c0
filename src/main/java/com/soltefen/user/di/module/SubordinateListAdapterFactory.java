/*
 * Builds the SubordinateListAdapter for Dagger. get() takes a list of SubordinateInfo from the
 * list provider and passes it to the module's provideSubordinateListAdapter, throwing on a null
 * adapter. The provider given to create decides whether the adapter shares a list with other
 * injection sites.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.SubordinateInfo;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SubordinateListAdapterFactory implements Factory<SubordinateListAdapter> {
  private final SubordinateListModule module;

  /**
   * Read on each get(). With an unscoped SubordinateListListFactory behind it, each adapter
   * receives a different new empty list.
   */
  private final Provider<List<SubordinateInfo>> provider;

  public SubordinateListAdapterFactory(SubordinateListModule module,
      Provider<List<SubordinateInfo>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubordinateListAdapter get() {
    return proxyProvideSubordinateListAdapter(module, provider.get());
  }

  public static SubordinateListAdapterFactory create(SubordinateListModule module,
      Provider<List<SubordinateInfo>> provider) {
    return new SubordinateListAdapterFactory(module, provider);
  }

  public static SubordinateListAdapter proxyProvideSubordinateListAdapter(
      SubordinateListModule instance, List<SubordinateInfo> list) {
    // Raises a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSubordinateListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
