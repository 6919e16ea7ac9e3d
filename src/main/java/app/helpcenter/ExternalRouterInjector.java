package app.helpcenter;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;

import dagger.MembersInjector;

public final class ExternalRouterInjector implements MembersInjector<HelpCenterTopArticlesFragment> {
  /**
   * Writes factory straight into the fragment's field, so that field must stay non-private.
   */
  public static void injectFactory(HelpCenterTopArticlesFragment paramHelpCenterTopArticlesFragment, HelpCenterViewModelFactory paramHelpCenterViewModelFactory) {
    paramHelpCenterTopArticlesFragment.factory = paramHelpCenterViewModelFactory;
  }
}
