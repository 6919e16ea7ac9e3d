package app.injection4;

import dagger.android.AndroidInjector;

/**
 * The Application must implement this, or ActivityInjector rejects it.
 */
public interface HasAndroidInjector {


    AndroidInjector<Object> androidInjector();
}
