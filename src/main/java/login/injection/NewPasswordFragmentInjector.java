/*
 * Sets NewPasswordFragment's public loginViewModel to the given LoginViewModel, with no null check
 * and no other state.
 */
package login.injection;

import com.jalladex.carrefouruae.feature.login.view.NewPasswordFragment;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;


public final class NewPasswordFragmentInjector {
  public static void injectLoginViewModel(NewPasswordFragment instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
