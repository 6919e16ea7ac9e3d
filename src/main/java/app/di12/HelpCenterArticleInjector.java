package app.di12;

import app.helpcenter.HelpCenterArticleFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link HelpCenterArticleFragment}.
 */
public interface HelpCenterArticleInjector extends AndroidInjector<HelpCenterArticleFragment> {

    /**
     * Creates this injector for one HelpCenterArticleFragment instance when it is injected.
     */
    interface Builder extends AndroidInjector.Factory<HelpCenterArticleFragment> {
    }
}
