package app.injection4;

import dagger.android.DispatchingAndroidInjector;

import wn0.MembersInjector;

public final class ApplicationMembersInjector implements MembersInjector<BaseInjectingApplication> {
  /**
   * Assigns the field directly; ensureInjected checks for this write after inject(this).
   */
  public static void injectAndroidInjector(
          BaseInjectingApplication instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.injector = androidInjector;
  }
}
