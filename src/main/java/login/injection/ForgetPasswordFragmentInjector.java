package login.injection;

import com.jalladex.carrefouruae.feature.login.view.ForgetPasswordFragment;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;

import wn0.b_2;

public final class ForgetPasswordFragmentInjector
    implements b_2<ForgetPasswordFragment> {
  /**
   * Writes loginViewModel straight to the fragment field, replacing whatever value it held before.
   */
  public static void injectViewModel(ForgetPasswordFragment instance, LoginViewModel viewModel) {
    instance.loginViewModel = viewModel;
  }
}
