package app.di12;

import dagger.android.AndroidInjector;
import ui.ErrorPageFragment;

/**
 * This will be the {@link AndroidInjector} class for {@link ErrorPageFragment}.
 */
public interface ErrorPageInjector extends AndroidInjector<ErrorPageFragment> {

    /**
     * Creates this injector for one ErrorPageFragment instance at a time.
     */
    interface Builder extends AndroidInjector.Factory<ErrorPageFragment> {
    }
}
