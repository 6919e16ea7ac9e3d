package app.helpcenter;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;
import app.helpcenter.viewmodel.HelpCenterSearchViewModel;

import dagger.MembersInjector;

/**
 * searchViewModel and factory are set independently. Either may be injected first, and each call
 * replaces the earlier value.
 */
public final class OrderFragmentInjector implements MembersInjector<SearchHelpCenterFragment> {
  public static void injectSearchViewModel(SearchHelpCenterFragment paramSearchHelpCenterFragment, HelpCenterSearchViewModel paramHelpCenterSearchViewModel) {
    paramSearchHelpCenterFragment.searchViewModel = paramHelpCenterSearchViewModel;
  }
  
  public static void injectFactory(SearchHelpCenterFragment paramSearchHelpCenterFragment, HelpCenterViewModelFactory paramHelpCenterViewModelFactory) {
    paramSearchHelpCenterFragment.factory = paramHelpCenterViewModelFactory;
  }
}
