/*
 * Binds a login layout to a LoginViewModel variable. The layout holds title, info, error, signup
 * and forget-password texts, a PasswordEdittext, a continue button and a ConstraintLayout root.
 * The constructor only stores the views. The view model arrives later through the abstract
 * setViewModel, so the field stays null between construction and that call unless a subclass sets
 * it earlier.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.landeria.edittext.PasswordEdittext;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class LoginBinding2 extends ViewDataBinding {

  @NonNull
  public final MafTextView errorText;

  @NonNull
  public final MafTextView forgetPasswordLabel;

  @NonNull
  public final MafButton loginContinueButton;

  @NonNull
  public final PasswordEdittext passwordEditText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MafTextView infoText;

  @NonNull
  public final MafTextView signupText;

  @NonNull
  public final MafTextView titleText;

  protected LoginViewModel viewModel;

  /**
   * rootLayout is first and errorText second here, unlike the field order. The five MafTextView
   * slots accept each other's arguments, so a misordered call compiles and shows texts in the
   * wrong views.
   */
  protected LoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MafTextView errorText, MafButton loginContinueButton,
      MafTextView forgetPasswordLabel, PasswordEdittext passwordEditText, MafTextView infoText,
      MafTextView signupText, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.forgetPasswordLabel = forgetPasswordLabel;
    this.loginContinueButton = loginContinueButton;
    this.passwordEditText = passwordEditText;
    this.rootLayout = rootLayout;
    this.infoText = infoText;
    this.signupText = signupText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
