/*
 * Three static setters fill LoginFragment's public fields for the profile-completion view model,
 * the login view model and a Labeled value, and each one assigns directly without checks.
 */
package login.injection;

import app.profile.complete.CompleteProfileViewModel;

import com.jalladex.carrefouruae.feature.login.view.LoginFragment;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.cysanex.base.utils.Labeled;


public final class LoginFragmentInjector {
  /**
   * Sets completeProfileViewModel.
   */
  public static void injectCompleteProfileViewModel(LoginFragment instance,
      CompleteProfileViewModel completeProfileViewModel) {
    instance.completeProfileViewModel = completeProfileViewModel;
  }

  /**
   * This is the same LoginViewModel type that the other login fragment injectors here store into
   * their own loginViewModel fields.
   */
  public static void injectLoginViewModel(LoginFragment instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }

  /**
   * The Labeled argument is stored in phoneNumberRepo.
   */
  public static void injectPhoneNumberRepo(LoginFragment instance, Labeled phoneNumberRepo) {
    instance.phoneNumberRepo = phoneNumberRepo;
  }
}
