/*
 * Holds the views of a login screen, including a Facebook LoginButton and a validating text field,
 * plus a LoginViewModel slot. The constructor stores only the views; the view model arrives later
 * through setViewModel, which a concrete subclass implements.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.facebook.login.widget.LoginButton;

public abstract class LoginBinding4 extends ViewDataBinding {
  public final ImageView logo;

  public final MafButton loginButton;

  public final MafButton registerButton;

  public final MafTextView forgotText;

  public final ConstraintLayout formLayout;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * facebookButton is the Facebook SDK's LoginButton, a different type from the three MafButton
   * fields.
   */
  public final LoginButton facebookButton;

  public final MafButton submitButton;

  public final EdittextValidation loginEditText;

  public final MafTextView errorText;

  public final MafTextView helpText;

  public final MafTextView footerText;

  /**
   * Stays null until it is assigned, because the constructor never sets it, so code that reads it
   * early must handle null.
   */
  protected LoginViewModel viewModel;

  protected LoginBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, MafButton loginButton, MafButton registerButton, MafTextView forgotText,
      ConstraintLayout formLayout, CoordinatorLayout coordinatorLayout,
      LoginButton facebookButton, MafButton submitButton, EdittextValidation loginEditText,
      MafTextView errorText, MafTextView helpText, MafTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.forgotText = forgotText;
    this.formLayout = formLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.facebookButton = facebookButton;
    this.submitButton = submitButton;
    this.loginEditText = loginEditText;
    this.errorText = errorText;
    this.helpText = helpText;
    this.footerText = footerText;
  }

  /**
   * Because this is abstract, storing the model and any rebind it triggers are left to the
   * concrete subclass.
   */
  public abstract void setViewModel(LoginViewModel viewModel);
}
