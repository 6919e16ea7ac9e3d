package app.di12;

import app.helpcenter.SearchHelpCenterFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link SearchHelpCenterFragment}.
 */
public interface SearchHelpCenterInjector extends AndroidInjector<SearchHelpCenterFragment> {

    /**
     * Creates this injector for one SearchHelpCenterFragment instance when it is injected.
     */
    interface Builder extends AndroidInjector.Factory<SearchHelpCenterFragment> {
    }
}
