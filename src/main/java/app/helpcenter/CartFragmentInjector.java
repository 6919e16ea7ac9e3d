/*
 * Fills a MoreQuestionsSectionFragment with a ContactUsViewModel2 and a
 * HelpCenterViewModelFactory. The constructor keeps both providers, and injectMembers pulls a
 * value from each, view model first, and hands them to the static setters.
 */
package app.helpcenter;

import app.helpcenter.viewmodel.ContactUsViewModel2;
import app.helpcenter.viewmodel.HelpCenterViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CartFragmentInjector implements MembersInjector<MoreQuestionsSectionFragment> {
  private final Provider<ContactUsViewModel2> viewModelProvider;

  private final Provider<HelpCenterViewModelFactory> factoryProvider;

  public CartFragmentInjector(Provider<ContactUsViewModel2> viewModelProvider, Provider<HelpCenterViewModelFactory> factoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(MoreQuestionsSectionFragment instance) {
    // Both values are fetched on every call. If the view model provider throws, the factory field
    // is left as it was.
    injectViewModel(instance, viewModelProvider.get());
    injectFactory(instance, factoryProvider.get());
  }
  public static void injectViewModel(MoreQuestionsSectionFragment paramMoreQuestionsSectionFragment, ContactUsViewModel2 paramContactUsViewModel2) {
    paramMoreQuestionsSectionFragment.viewModel = paramContactUsViewModel2;
  }
  
  /**
   * Stores the argument unchanged, null included.
   */
  public static void injectFactory(MoreQuestionsSectionFragment paramMoreQuestionsSectionFragment, HelpCenterViewModelFactory paramHelpCenterViewModelFactory) {
    paramMoreQuestionsSectionFragment.factory = paramHelpCenterViewModelFactory;
  }
}
