/*
 * Assigns the given LoginViewModel to PasswordFragment's public loginViewModel field without
 * checks, and a second call replaces the first.
 */
package login.injection;

import com.jalladex.carrefouruae.feature.login.view.PasswordFragment;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;


public final class PasswordFragmentInjector {
  public static void injectLoginViewModel(PasswordFragment instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
