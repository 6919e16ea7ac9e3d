package app.di12;

import app.environment.EnvironmentToggleFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link EnvironmentToggleFragment}.
 */
public interface EnvironmentToggleInjector extends AndroidInjector<EnvironmentToggleFragment> {

    /**
     * Creates this injector for one EnvironmentToggleFragment instance when it is injected.
     */
    interface Builder extends AndroidInjector.Factory<EnvironmentToggleFragment> {
    }
}
