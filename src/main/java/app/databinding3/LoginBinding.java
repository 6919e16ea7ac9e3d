/*
 * Collects the login screen's views: buttons for requesting and resending codes, layouts for the
 * phone, password, code and one-time-password steps, and an OTP entry view with a counter plus
 * error, success and attempt texts. The only data is a bindable LoginViewModel. getViewModel
 * returns the value last stored, and setViewModel is left to the subclass, which has to assign the
 * field for the getter to see it.
 */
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

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView andText;

  @NonNull
  public final MafButton requestOtpButton;

  @NonNull
  public final MafButton buttonResendCode;

  /**
   * Typed as a text view rather than a button despite its name, so button-specific calls do not
   * apply to it.
   */
  @NonNull
  public final MafTextView buttonStartShopping;

  @NonNull
  public final MafButton whatsAppButton;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ConstraintLayout otpLayout;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final ConstraintLayout constraintPhoneHomePage;

  @NonNull
  public final TipError tipView;

  @NonNull
  public final MafTextView otpAttemptText;

  @NonNull
  public final MafTextView otpCallRequestSend;

  @NonNull
  public final CounterView otpCounter;

  @NonNull
  public final MafTextView otpErrorMessage;

  @NonNull
  public final MafTextView otpSuccessText;

  /**
   * requestOtp and sendOtpByWhatsApp are RelativeLayout containers, unlike requestOtpButton and
   * sendOtpBySms, which are buttons; casting either container to a button type would fail.
   */
  @NonNull
  public final RelativeLayout requestOtp;

  @NonNull
  public final MafButton sendOtpBySms;

  @NonNull
  public final RelativeLayout sendOtpByWhatsApp;

  @NonNull
  public final MafTextView headerText;

  @NonNull
  public final MafTextView textviewHeader;

  @NonNull
  public final MafTextView textviewMaskedEmail;

  @NonNull
  public final MafTextView maskedNumberText;

  @NonNull
  public final MafTextView messageText;

  @NonNull
  public final MafTextView nameText;

  @NonNull
  public final MafTextView numberText;

  @NonNull
  public final MafTextView tryAnotherMethod;

  @NonNull
  public final OTPView otpView;

  /**
   * Null until setViewModel assigns it, and the getter below hands it out without a null check.
   */
  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Thirty view arguments follow the first three and are stored in the order given. Many share a
   * type, so two text views swapped in a call still compile and each ends up in the other's field.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView andText, MafButton requestOtpButton, MafButton buttonResendCode,
      MafTextView buttonStartShopping, MafButton whatsAppButton, ImageView callImage,
      ConstraintLayout constraintLayout4, ConstraintLayout passwordLayout, ConstraintLayout phoneLayout,
      ConstraintLayout otpLayout, ConstraintLayout codeLayout, ConstraintLayout constraintPhoneHomePage,
      TipError tipView, MafTextView otpAttemptText, MafTextView otpCallRequestSend, CounterView otpCounter,
      MafTextView otpErrorMessage, MafTextView otpSuccessText, RelativeLayout requestOtp,
      MafButton sendOtpBySms, RelativeLayout sendOtpByWhatsApp, MafTextView headerText,
      MafTextView textviewHeader, MafTextView textviewMaskedEmail, MafTextView maskedNumberText, MafTextView messageText,
      MafTextView nameText, MafTextView numberText, MafTextView tryAnotherMethod, OTPView otpView) {
    // Runs before any field is assigned, as Java requires; it passes the root view and the local
    // field count that ViewDataBinding uses for the fields it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.andText = andText;
    this.requestOtpButton = requestOtpButton;
    this.buttonResendCode = buttonResendCode;
    this.buttonStartShopping = buttonStartShopping;
    this.whatsAppButton = whatsAppButton;
    this.callImage = callImage;
    this.constraintLayout4 = constraintLayout4;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.otpLayout = otpLayout;
    this.codeLayout = codeLayout;
    this.constraintPhoneHomePage = constraintPhoneHomePage;
    this.tipView = tipView;
    this.otpAttemptText = otpAttemptText;
    this.otpCallRequestSend = otpCallRequestSend;
    this.otpCounter = otpCounter;
    this.otpErrorMessage = otpErrorMessage;
    this.otpSuccessText = otpSuccessText;
    this.requestOtp = requestOtp;
    this.sendOtpBySms = sendOtpBySms;
    this.sendOtpByWhatsApp = sendOtpByWhatsApp;
    this.headerText = headerText;
    this.textviewHeader = textviewHeader;
    this.textviewMaskedEmail = textviewMaskedEmail;
    this.maskedNumberText = maskedNumberText;
    this.messageText = messageText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.tryAnotherMethod = tryAnotherMethod;
    this.otpView = otpView;
  }

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Left abstract, so the subclass must assign viewModel; if it does not, getViewModel keeps
   * returning the old value or null.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
