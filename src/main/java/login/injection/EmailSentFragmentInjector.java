package login.injection;

import com.jalladex.carrefouruae.feature.login.view.EmailSentFragment;

import app.password.DefaultPasswordRuleViewModel;

import wn0.b_2;

public final class EmailSentFragmentInjector implements b_2<EmailSentFragment> {
  /**
   * Takes a DefaultPasswordRuleViewModel and stores it in the emailSentViewModel field.
   */
  public static void injectViewModel(EmailSentFragment instance,
      DefaultPasswordRuleViewModel viewModel) {
    instance.emailSentViewModel = viewModel;
  }
}
