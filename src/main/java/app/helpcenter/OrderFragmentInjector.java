/*
 * Fills a SearchHelpCenterFragment with a HelpCenterSearchViewModel and a
 * HelpCenterViewModelFactory. The constructor keeps both providers, and injectMembers draws one
 * value from each, search view model first, and passes them to the static setters.
 */
package app.helpcenter;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;
import app.helpcenter.viewmodel.HelpCenterSearchViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderFragmentInjector implements MembersInjector<SearchHelpCenterFragment> {
  private final Provider<HelpCenterSearchViewModel> searchViewModelProvider;

  private final Provider<HelpCenterViewModelFactory> factoryProvider;

  public OrderFragmentInjector(Provider<HelpCenterSearchViewModel> searchViewModelProvider, Provider<HelpCenterViewModelFactory> factoryProvider) {
    this.searchViewModelProvider = searchViewModelProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(SearchHelpCenterFragment instance) {
    // Each call asks both providers again, so injecting a fragment twice replaces both fields. An
    // exception from the first provider leaves the factory field as it was.
    injectSearchViewModel(instance, searchViewModelProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectSearchViewModel(SearchHelpCenterFragment paramSearchHelpCenterFragment, HelpCenterSearchViewModel paramHelpCenterSearchViewModel) {
    paramSearchHelpCenterFragment.searchViewModel = paramHelpCenterSearchViewModel;
  }
  
  public static void injectFactory(SearchHelpCenterFragment paramSearchHelpCenterFragment, HelpCenterViewModelFactory paramHelpCenterViewModelFactory) {
    paramSearchHelpCenterFragment.factory = paramHelpCenterViewModelFactory;
  }
}
