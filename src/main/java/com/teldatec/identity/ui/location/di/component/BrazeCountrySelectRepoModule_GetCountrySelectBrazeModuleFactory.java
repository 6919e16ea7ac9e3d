/*
 * Exposes the BrazeCountrySelectRepo supplied by a BrazeCountrySelectRepoModule instance as a
 * factory the dependency graph can call.
 */
package com.teldatec.identity.ui.location.di.component;

import com.teldatec.identity.data.repository.location.BrazeCountrySelectRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrazeCountrySelectRepoModule_GetCountrySelectBrazeModuleFactory implements Factory<BrazeCountrySelectRepo> {
  private final BrazeCountrySelectRepoModule module;

  public BrazeCountrySelectRepoModule_GetCountrySelectBrazeModuleFactory(
      BrazeCountrySelectRepoModule module) {
    this.module = module;
  }

  @Override
  public BrazeCountrySelectRepo get() {
    return getCountrySelectBrazeModule(module);
  }

  public static BrazeCountrySelectRepoModule_GetCountrySelectBrazeModuleFactory create(
      BrazeCountrySelectRepoModule module) {
    return new BrazeCountrySelectRepoModule_GetCountrySelectBrazeModuleFactory(module);
  }

  public static BrazeCountrySelectRepo getCountrySelectBrazeModule(
      BrazeCountrySelectRepoModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches injected code.
    return Preconditions.checkNotNullFromProvides(instance.getCountrySelectBrazeModule());
  }
}
