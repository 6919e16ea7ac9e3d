/*
 * Dagger factory for a view model with no dependencies. create returns one shared factory, which
 * the holder class initializes on first access. get() constructs a new view model on every call.
 */
package com.cysanex.base.feature.featuretoggle;

import dagger.internal.Factory;

public final class FeatureToggleViewModel_Factory implements Factory<FeatureToggleViewModel> {
  @Override
  public FeatureToggleViewModel get() {
    return newInstance();
  }

  public static FeatureToggleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureToggleViewModel newInstance() {
    return new FeatureToggleViewModel();
  }

  private static final class InstanceHolder {
    static final FeatureToggleViewModel_Factory INSTANCE = new FeatureToggleViewModel_Factory();
  }
}
