/*
 * Supplies the subordinate list from SubordinateListModule. Each get() calls
 * provideSubordinateList, which builds a new empty ArrayList, so the null check in the proxy never
 * fails with that module.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.SubordinateInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SubordinateListListFactory implements Factory<List<SubordinateInfo>> {
  private final SubordinateListModule module;

  public SubordinateListListFactory(SubordinateListModule module) {
    this.module = module;
  }

  @Override
  public List<SubordinateInfo> get() {
    // Since nothing is stored, separate calls yield separate list objects.
    return proxyProvideSubordinateList(module);
  }

  public static SubordinateListListFactory create(SubordinateListModule module) {
    return new SubordinateListListFactory(module);
  }

  public static List<SubordinateInfo> proxyProvideSubordinateList(SubordinateListModule instance) {
    return Preconditions.checkNotNull(instance.provideSubordinateList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
