/*
 * Fills a SendMessageFragment with a ContactUsViewModel and a Labeled value through two providers.
 * injectMembers fetches the view model, then the Labeled value, and writes each through its static
 * setter.
 */
package app.helpcenter;

import com.cysanex.base.utils.Labeled;

import app.helpcenter.viewmodel.ContactUsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptFragmentInjector implements MembersInjector<SendMessageFragment> {
  private final Provider<ContactUsViewModel> viewModelProvider;
  
  private final Provider<Labeled> phoneNumberRepoProvider;
  
  public ReceiptFragmentInjector(Provider<ContactUsViewModel> viewModelProvider, Provider<Labeled> phoneNumberRepoProvider) {
    this.viewModelProvider = viewModelProvider;
    this.phoneNumberRepoProvider = phoneNumberRepoProvider;
  }
  
  @Override
  public void injectMembers(SendMessageFragment instance) {
    // Providers are queried on every call; if the first one throws, phoneNumberRepo is not
    // assigned.
    injectViewModel(instance, viewModelProvider.get());
    injectPhoneNumberRepo(instance, phoneNumberRepoProvider.get());
  }
  
  public static void injectViewModel(SendMessageFragment paramSendMessageFragment, ContactUsViewModel paramContactUsViewModel) {
    paramSendMessageFragment.viewModel = paramContactUsViewModel;
  }
  
  /**
   * Stores the Labeled value in phoneNumberRepo unchanged.
   */
  public static void injectPhoneNumberRepo(SendMessageFragment paramSendMessageFragment, Labeled paramLabeled) {
    paramSendMessageFragment.phoneNumberRepo = paramLabeled;
  }
}
