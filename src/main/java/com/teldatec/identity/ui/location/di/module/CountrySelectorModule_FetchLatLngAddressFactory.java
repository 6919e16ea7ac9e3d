/*
 * Builds an AddressResolver by passing the Application from appProvider to
 * CountrySelectorModule.fetchLatLngAddress. Each get() call fetches the Application again and
 * calls the module again, and the module's result is returned as is once it passes a null check.
 */
package com.teldatec.identity.ui.location.di.module;

import android.app.Application;

import javax.inject.Provider;

import app.location.address.AddressResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountrySelectorModule_FetchLatLngAddressFactory implements Factory<AddressResolver> {
  private final CountrySelectorModule module;

  private final Provider<Application> appProvider;

  public CountrySelectorModule_FetchLatLngAddressFactory(CountrySelectorModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AddressResolver get() {
    return fetchLatLngAddress(module, appProvider.get());
  }

  public static CountrySelectorModule_FetchLatLngAddressFactory create(CountrySelectorModule module,
      Provider<Application> appProvider) {
    return new CountrySelectorModule_FetchLatLngAddressFactory(module, appProvider);
  }

  public static AddressResolver fetchLatLngAddress(CountrySelectorModule instance,
      Application app) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing resolver fails here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.fetchLatLngAddress(app));
  }
}
