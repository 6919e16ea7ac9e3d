package app.helpcenter;

import com.cysanex.base.utils.Labeled;

import app.helpcenter.viewmodel.ContactUsViewModel;

import dagger.MembersInjector;

/**
 * The two setters are independent. Call order does not matter because each writes a separate
 * SendMessageFragment field.
 */
public final class ReceiptFragmentInjector implements MembersInjector<SendMessageFragment> {
  public static void injectViewModel(SendMessageFragment paramSendMessageFragment, ContactUsViewModel paramContactUsViewModel) {
    paramSendMessageFragment.viewModel = paramContactUsViewModel;
  }
  
  public static void injectPhoneNumberRepo(SendMessageFragment paramSendMessageFragment, Labeled paramLabeled) {
    paramSendMessageFragment.phoneNumberRepo = paramLabeled;
  }
}
