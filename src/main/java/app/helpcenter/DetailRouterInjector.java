/*
 * Gives a HelpCenterArticleFragment its HelpCenterViewModelFactory. injectMembers fetches one from
 * the stored provider, and injectFactory writes it into the fragment's factory field.
 */
package app.helpcenter;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailRouterInjector implements MembersInjector<HelpCenterArticleFragment> {
  private final Provider<HelpCenterViewModelFactory> factoryProvider;

  public DetailRouterInjector(Provider<HelpCenterViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(HelpCenterArticleFragment instance) {
    // Runs the provider on every call; nothing is cached in this injector.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(HelpCenterArticleFragment paramHelpCenterArticleFragment, HelpCenterViewModelFactory paramHelpCenterViewModelFactory) {
    paramHelpCenterArticleFragment.factory = paramHelpCenterViewModelFactory;
  }
}
