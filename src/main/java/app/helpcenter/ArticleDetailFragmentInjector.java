/*
 * Assigns the single factory field of an ArticleDetailFragment. injectMembers takes a
 * HelpCenterViewModelFactory from the stored provider and passes it to injectFactory, which writes
 * it directly.
 */
package app.helpcenter;

import com.jalladex.carrefouruae.feature.customercare.fragment.ArticleDetailFragment;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailFragmentInjector implements MembersInjector<ArticleDetailFragment> {
  private final Provider<HelpCenterViewModelFactory> factoryProvider;

  public ArticleDetailFragmentInjector(Provider<HelpCenterViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ArticleDetailFragment instance) {
    // The provider is queried on each call, so repeated injection replaces the field.
    injectFactory(instance, factoryProvider.get());
  }
  public static void injectFactory(ArticleDetailFragment paramArticleDetailFragment, HelpCenterViewModelFactory paramHelpCenterViewModelFactory) {
    paramArticleDetailFragment.factory = paramHelpCenterViewModelFactory;
  }
}
