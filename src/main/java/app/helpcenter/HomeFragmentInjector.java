/*
 * Fills a CustomerCareCallbackFragment with a ContactUsViewModel and a Labeled value. The
 * constructor keeps both providers, and injectMembers fetches one value from each, view model
 * first, then passes them to the static setters.
 */
package app.helpcenter;

import com.cysanex.base.utils.Labeled;

import app.helpcenter.viewmodel.ContactUsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentInjector implements MembersInjector<CustomerCareCallbackFragment> {
  private final Provider<ContactUsViewModel> viewModelProvider;

  private final Provider<Labeled> phoneNumberRepoProvider;

  public HomeFragmentInjector(Provider<ContactUsViewModel> viewModelProvider, Provider<Labeled> phoneNumberRepoProvider) {
    this.viewModelProvider = viewModelProvider;
    this.phoneNumberRepoProvider = phoneNumberRepoProvider;
  }

  @Override
  public void injectMembers(CustomerCareCallbackFragment instance) {
    // A provider that throws stops the assignment after it.
    injectViewModel(instance, viewModelProvider.get());
    injectPhoneNumberRepo(instance, phoneNumberRepoProvider.get());
  }
  public static void injectViewModel(CustomerCareCallbackFragment paramCustomerCareCallbackFragment, ContactUsViewModel paramContactUsViewModel) {
    paramCustomerCareCallbackFragment.viewModel = paramContactUsViewModel;
  }
  
  /**
   * The Labeled value is stored in the field named phoneNumberRepo, as given and without a null
   * check.
   */
  public static void injectPhoneNumberRepo(CustomerCareCallbackFragment paramCustomerCareCallbackFragment, Labeled paramLabeled) {
    paramCustomerCareCallbackFragment.phoneNumberRepo = paramLabeled;
  }
}
