package login.injection;

import com.jalladex.carrefouruae.feature.login.view.PasswordFragment;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;

import wn0.b_2;

public final class PasswordFragmentInjector implements b_2<PasswordFragment> {
  public static void injectViewModel(PasswordFragment instance, LoginViewModel viewModel) {
    // Replaces loginViewModel on the fragment; there is no null check, so null is stored as is.
    instance.loginViewModel = viewModel;
  }
}
