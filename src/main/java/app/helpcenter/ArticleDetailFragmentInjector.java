package app.helpcenter;

import com.jalladex.carrefouruae.feature.customercare.fragment.ArticleDetailFragment;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;

import dagger.MembersInjector;

public final class ArticleDetailFragmentInjector implements MembersInjector<ArticleDetailFragment> {
  /**
   * ArticleDetailFragment is in another package, so its factory field must stay public for this
   * assignment.
   */
  public static void injectFactory(ArticleDetailFragment paramArticleDetailFragment, HelpCenterViewModelFactory paramHelpCenterViewModelFactory) {
    paramArticleDetailFragment.factory = paramHelpCenterViewModelFactory;
  }
}
