/*
 * Gives a HelpCenterTopArticlesFragment its HelpCenterViewModelFactory. injectMembers fetches one
 * from the stored provider and hands it to injectFactory.
 */
package app.helpcenter;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalRouterInjector implements MembersInjector<HelpCenterTopArticlesFragment> {
  private final Provider<HelpCenterViewModelFactory> factoryProvider;

  public ExternalRouterInjector(Provider<HelpCenterViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(HelpCenterTopArticlesFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Can be called without an injector instance, and it writes the given factory as passed, null
   * included.
   */
  public static void injectFactory(HelpCenterTopArticlesFragment paramHelpCenterTopArticlesFragment, HelpCenterViewModelFactory paramHelpCenterViewModelFactory) {
    paramHelpCenterTopArticlesFragment.factory = paramHelpCenterViewModelFactory;
  }
}
