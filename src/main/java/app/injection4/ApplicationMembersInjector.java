/*
 * Dagger members injector that fills the injector field of BaseInjectingApplication. injectMembers
 * resolves a DispatchingAndroidInjector from the provider and passes it to the static
 * injectAndroidInjector. That method writes the field that ensureInjected checks after injection.
 */
package app.injection4;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationMembersInjector implements MembersInjector<BaseInjectingApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ApplicationMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(BaseInjectingApplication instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(
          BaseInjectingApplication instance, DispatchingAndroidInjector<Object> androidInjector) {
    // Writes the package-private field directly, so this class must stay in the same package as
    // BaseInjectingApplication.
    instance.injector = androidInjector;
  }
}
