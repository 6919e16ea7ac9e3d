package app.di12;

import app.helpcenter.HelpCenterTopArticlesFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link HelpCenterTopArticlesFragment}.
 */
public interface HelpCenterTopArticlesInjector extends AndroidInjector<HelpCenterTopArticlesFragment> {

    /**
     * Creates this injector for one HelpCenterTopArticlesFragment instance when it is injected.
     */
    interface Builder extends AndroidInjector.Factory<HelpCenterTopArticlesFragment> {
    }
}
