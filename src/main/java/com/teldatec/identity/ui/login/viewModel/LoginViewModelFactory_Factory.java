/*
 * Supplies LoginViewModelFactory objects to Dagger through its Factory interface. get() asks the
 * stored provider for the map from ViewModel classes to their providers, then hands that map to
 * newInstance, which is the one place the constructor is called.
 */
package com.teldatec.identity.ui.login.viewModel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginViewModelFactory_Factory implements Factory<LoginViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public LoginViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public LoginViewModelFactory get() {
    // The map is fetched on every get() rather than once at construction, so each returned factory
    // gets whatever map the provider yields at that moment.
    return newInstance(creatorsProvider.get());
  }

  public static LoginViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new LoginViewModelFactory_Factory(creatorsProvider);
  }

  public static LoginViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creatorsProvider) {
    return new LoginViewModelFactory(creatorsProvider);
  }
}
