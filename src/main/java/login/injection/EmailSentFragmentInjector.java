/*
 * Stores a DefaultPasswordRuleViewModel into EmailSentFragment's emailSentViewModel, which must be
 * public because the fragment lives in another package.
 */
package login.injection;

import com.jalladex.carrefouruae.feature.login.view.EmailSentFragment;

import app.password.DefaultPasswordRuleViewModel;


public final class EmailSentFragmentInjector {
  public static void injectEmailSentViewModel(EmailSentFragment instance,
      DefaultPasswordRuleViewModel emailSentViewModel) {
    instance.emailSentViewModel = emailSentViewModel;
  }
}
