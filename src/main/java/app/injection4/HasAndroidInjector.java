package app.injection4;

import dagger.android.AndroidInjector;

/**
 * The Application must implement this, or ActivityInjector rejects it. It is Dagger's interface, so that
 * AndroidSupportInjection finds the application's injector too.
 */
public interface HasAndroidInjector extends dagger.android.HasAndroidInjector {


    @Override
    AndroidInjector<Object> androidInjector();
}
