package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.landeria.counter.CounterView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.otp.OTPView;
import com.jalladex.carrefouruae.landeria.tips.TipError;

/**
 * Handles for the login screen: six ConstraintLayout sections, four buttons, an OTP input, a
 * counter, a tip view and many texts, plus the bindable LoginViewModel.
 */
public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafButton primaryButton;

  @NonNull
  public final MafButton secondaryButton;

  @NonNull
  public final MafTextView messageText;

  @NonNull
  public final MafButton submitButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ConstraintLayout otpLayout;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final ConstraintLayout socialLayout;

  @NonNull
  public final TipError tipView;

  @NonNull
  public final MafTextView hintText;

  @NonNull
  public final MafTextView errorText;

  @NonNull
  public final CounterView counterView;

  @NonNull
  public final MafTextView resendText;

  @NonNull
  public final MafTextView timerText;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final MafButton continueButton;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final MafTextView headerText;

  @NonNull
  public final MafTextView subheaderText;

  @NonNull
  public final MafTextView footerText;

  @NonNull
  public final MafTextView legalText;

  @NonNull
  public final MafTextView orText;

  @NonNull
  public final MafTextView signupText;

  @NonNull
  public final MafTextView loginText;

  @NonNull
  public final MafTextView forgotText;

  @NonNull
  public final OTPView otpView;

  /**
   * Starts null, because nothing in this class assigns it. Expressions that read it see no model
   * until setViewModel runs.
   */
  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Four MafButtons, six ConstraintLayouts and fourteen MafTextViews share types. A swapped
   * argument still compiles but binds the wrong view, so the caller must keep this exact order.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleText, MafButton primaryButton, MafButton secondaryButton,
      MafTextView messageText, MafButton submitButton, ImageView logoImage,
      ConstraintLayout emailLayout, ConstraintLayout passwordLayout, ConstraintLayout phoneLayout,
      ConstraintLayout otpLayout, ConstraintLayout codeLayout, ConstraintLayout socialLayout,
      TipError tipView, MafTextView hintText, MafTextView errorText, CounterView counterView,
      MafTextView resendText, MafTextView timerText, RelativeLayout bottomContainer,
      MafButton continueButton, RelativeLayout topContainer, MafTextView headerText,
      MafTextView subheaderText, MafTextView footerText, MafTextView legalText, MafTextView orText,
      MafTextView signupText, MafTextView loginText, MafTextView forgotText, OTPView otpView) {
    // The parent must be set up before the fields. It records the root view and sizes its table of
    // observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.submitButton = submitButton;
    this.logoImage = logoImage;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.otpLayout = otpLayout;
    this.codeLayout = codeLayout;
    this.socialLayout = socialLayout;
    this.tipView = tipView;
    this.hintText = hintText;
    this.errorText = errorText;
    this.counterView = counterView;
    this.resendText = resendText;
    this.timerText = timerText;
    this.bottomContainer = bottomContainer;
    this.continueButton = continueButton;
    this.topContainer = topContainer;
    this.headerText = headerText;
    this.subheaderText = subheaderText;
    this.footerText = footerText;
    this.legalText = legalText;
    this.orText = orText;
    this.signupText = signupText;
    this.loginText = loginText;
    this.forgotText = forgotText;
    this.otpView = otpView;
  }

  /**
   * Accepts null. The subclass implements how the model reaches the layout.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
