package app.helpcenter;

import app.helpcenter.viewmodel.ContactUsViewModel2;
import app.helpcenter.viewmodel.HelpCenterViewModelFactory;

import dagger.MembersInjector;

/**
 * Setters write MoreQuestionsSectionFragment fields directly, so renaming viewModel or factory, or
 * making either private, breaks this class.
 */
public final class CartFragmentInjector implements MembersInjector<MoreQuestionsSectionFragment> {
  public static void injectViewModel(MoreQuestionsSectionFragment paramMoreQuestionsSectionFragment, ContactUsViewModel2 paramContactUsViewModel2) {
    paramMoreQuestionsSectionFragment.viewModel = paramContactUsViewModel2;
  }
  
  public static void injectFactory(MoreQuestionsSectionFragment paramMoreQuestionsSectionFragment, HelpCenterViewModelFactory paramHelpCenterViewModelFactory) {
    paramMoreQuestionsSectionFragment.factory = paramHelpCenterViewModelFactory;
  }
}
