/*
 * Base Application that injects itself lazily and serves the resulting DispatchingAndroidInjector
 * as its AndroidInjector. Subclasses supply the component through applicationInjector2.
 * ensureInjected runs that component only while the field is still null, triggered by onCreate or
 * by the first androidInjector call, whichever comes first.
 */
package app.injection4;

import android.app.Application;

import com.google.errorprone.annotations.ForOverride;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

public abstract class BaseInjectingApplication extends Application implements HasAndroidInjector {

    /**
     * Volatile, so the unlocked null test in ensureInjected sees a reference fully written by
     * another thread. It is set by member injection, not by this class.
     */
    @Inject
    volatile DispatchingAndroidInjector<Object> injector;

    @ForOverride
    protected abstract AndroidInjector<? extends BaseInjectingApplication> applicationInjector2();

    // Injects this application once, the first time the injector is needed.
    private void ensureInjected() {
        if (injector == null) {
            synchronized (this) {
                if (injector == null) { // double-check idiom
                    AndroidInjector<? extends BaseInjectingApplication> applicationInjector = applicationInjector2();
                    ((AndroidInjector) applicationInjector).inject(this);
                    // If injection left the field null, fail here rather than let androidInjector
                    // return null.
                    if (injector == null) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not inject the "
                                        + "DaggerApplication");
                    }
                }
            }
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // androidInjector may be called before onCreate has run, so it triggers injection itself.
        ensureInjected();
        return injector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ensureInjected();
    }
}
