/*
 * Fills three fields of a SendMessageBottomSheetFragment. The constructor keeps providers for a
 * ContactUsViewModel2, a SendMsgBottomSheetUiHelper and a Labeled value, and injectMembers draws
 * one value from each in that order and passes it to the matching static setter.
 */
package app.helpcenter;

import com.cysanex.base.utils.Labeled;

import feature.customercare.helper.SendMsgBottomSheetUiHelper;

import app.helpcenter.viewmodel.ContactUsViewModel2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragmentInjector implements MembersInjector<SendMessageBottomSheetFragment> {
  private final Provider<ContactUsViewModel2> viewModelProvider;

  private final Provider<SendMsgBottomSheetUiHelper> uiHelperProvider;

  private final Provider<Labeled> phoneNumberRepoProvider;

  public SearchFragmentInjector(Provider<ContactUsViewModel2> viewModelProvider, Provider<SendMsgBottomSheetUiHelper> uiHelperProvider, Provider<Labeled> phoneNumberRepoProvider) {
    this.viewModelProvider = viewModelProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.phoneNumberRepoProvider = phoneNumberRepoProvider;
  }

  @Override
  public void injectMembers(SendMessageBottomSheetFragment instance) {
    // All three providers are queried on every call. An exception from one leaves the fields after
    // it unassigned, while the earlier fields keep their new values.
    injectViewModel(instance, viewModelProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectPhoneNumberRepo(instance, phoneNumberRepoProvider.get());
  }

  public static void injectViewModel(SendMessageBottomSheetFragment paramSendMessageBottomSheetFragment, ContactUsViewModel2 paramContactUsViewModel2) {
    paramSendMessageBottomSheetFragment.viewModel = paramContactUsViewModel2;
  }
  
  /**
   * Stores the helper as passed, with no null check; this setter can also be called directly.
   */
  public static void injectUiHelper(SendMessageBottomSheetFragment paramSendMessageBottomSheetFragment, SendMsgBottomSheetUiHelper paramSendMsgBottomSheetUiHelper) {
    paramSendMessageBottomSheetFragment.uiHelper = paramSendMsgBottomSheetUiHelper;
  }
  
  /**
   * The Labeled value goes into the field named phoneNumberRepo.
   */
  public static void injectPhoneNumberRepo(SendMessageBottomSheetFragment paramSendMessageBottomSheetFragment, Labeled paramLabeled) {
    paramSendMessageBottomSheetFragment.phoneNumberRepo = paramLabeled;
  }
}
