/*
 * Sets the viewModelFactory field of the article detail activity, asking the provider for one
 * HelpCenterViewModelFactory on each injectMembers call.
 */
package customercare.inject;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;
import com.jalladex.carrefouruae.feature.customercare.ArticleDetailActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
    /**
     * This is the only dependency, and its get() result is not cached here.
     */
    private final Provider<HelpCenterViewModelFactory> viewModelFactoryProvider;

    public ArticleDetailActivity_MembersInjector(Provider<HelpCenterViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ArticleDetailActivity instance) {
        injectNavigator(instance, viewModelFactoryProvider.get());
    }

    /**
     * This setter writes viewModelFactory from thisEra and stores a null unchecked if given one.
     */
    public final static void injectNavigator(ArticleDetailActivity instance, HelpCenterViewModelFactory thisEra) {
        instance.viewModelFactory = thisEra;
    }
}
