package app.helpcenter;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;

import dagger.MembersInjector;

public final class DetailRouterInjector implements MembersInjector<HelpCenterArticleFragment> {
  /**
   * Overwrites HelpCenterArticleFragment.factory on every call, and a null argument is stored as
   * is.
   */
  public static void injectFactory(HelpCenterArticleFragment paramHelpCenterArticleFragment, HelpCenterViewModelFactory paramHelpCenterViewModelFactory) {
    paramHelpCenterArticleFragment.factory = paramHelpCenterViewModelFactory;
  }
}
