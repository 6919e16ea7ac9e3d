package login.injection;

import app.profile.complete.CompleteProfileViewModel;

import com.jalladex.carrefouruae.feature.login.view.LoginFragment;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.cysanex.base.utils.Labeled;


public final class LoginFragmentInjector {
  /**
   * This sets completeProfileViewModel; no preferences object is involved.
   */
  public static void injectPreferences(LoginFragment instance,
      CompleteProfileViewModel completeProfileViewModel) {
    instance.completeProfileViewModel = completeProfileViewModel;
  }

  public static void injectViewModel(LoginFragment instance, LoginViewModel viewModel) {
    instance.loginViewModel = viewModel;
  }

  /**
   * The Labeled argument is stored in phoneNumberRepo, not in an analytics field.
   */
  public static void injectAnalytics(LoginFragment instance, Labeled phoneNumberRepo) {
    instance.phoneNumberRepo = phoneNumberRepo;
  }
}
