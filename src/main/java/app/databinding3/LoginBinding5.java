/*
 * Binds a login form's save-and-login button, password field, error text and sign-up text to a
 * LoginViewModel. The view model goes in through setViewModel, which a subclass implements. It is
 * kept in mViewModel for that subclass to read.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.landeria.edittext.PasswordEdittext;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class LoginBinding5 extends ViewDataBinding {
  @NonNull
  public final MafButton buttonSaveAndLogin;

  @NonNull
  public final PasswordEdittext newPasswordEditText;

  @NonNull
  public final MafTextView errorText;

  @NonNull
  public final MafTextView signupText;

  /**
   * Stays null until setViewModel's implementation assigns it, so code reading it before then gets
   * null.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected LoginBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton buttonSaveAndLogin, PasswordEdittext newPasswordEditText, MafTextView errorText,
      MafTextView signupText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSaveAndLogin = buttonSaveAndLogin;
    this.newPasswordEditText = newPasswordEditText;
    this.errorText = errorText;
    this.signupText = signupText;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
