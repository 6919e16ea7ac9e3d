/*
 * Writes a LoginViewModel into ForgetPasswordFragment's public loginViewModel field and stores any
 * value, null included, without checks.
 */
package login.injection;

import com.jalladex.carrefouruae.feature.login.view.ForgetPasswordFragment;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;


public final class ForgetPasswordFragmentInjector
    {
  public static void injectLoginViewModel(ForgetPasswordFragment instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
