/*
 * Holds typed references to the views of the address OTP screen, plus the binding of the included
 * loader layout, so screen code can reach them without looking them up. A subclass fills every
 * reference once in the constructor, after it has mapped the inflated layout. The subclass also
 * implements setViewModel. When it rebinds, it pushes the view model's LiveData values into a few
 * of these views: the submit button, the error tip and the success header. Callers only need to
 * set the view model; the subclass then keeps those views in step with it.
 */
package address.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.sharedui.LoaderViewBinding;

import com.jalladex.carrefouruae.landeria.counter.CounterView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.otp.OTPView;
import com.jalladex.carrefouruae.landeria.tips.TipError;
import com.cysanex.base.feature.address.viewmodel.AddressOtpViewModel;

/**
 * Binding for the address OTP screen, driven by an {@link AddressOtpViewModel}.
 */
public abstract class AddressOtpBinding extends ViewDataBinding {
  /**
   * This is a binding of the included loader layout, not a view. The subclass invalidates it,
   * checks it for pending work and executes it together with this binding.
   */
  @NonNull
  public final LoaderViewBinding progressBar;

  @NonNull
  public final MafTextView andText;

  @NonNull
  public final MafButton requestOtpButton;

  /**
   * Its enabled state follows the view model's resend-enabled LiveData. A value set by hand is
   * overwritten by the next rebind in which that value is dirty.
   */
  @NonNull
  public final MafButton otpSubmitButton;

  @NonNull
  public final MafTextView startShoppingButton;

  @NonNull
  public final MafButton whatsAppButton;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout requestOtpLayout;

  /**
   * Its visibility is written from the view model's reached-max-attempts value during rebinding.
   */
  @NonNull
  public final TipError errorTip;

  @NonNull
  public final RelativeLayout otpRootLayout;

  @NonNull
  public final MafTextView otpAttemptText;

  @NonNull
  public final MafTextView otpCallRequestSendText;

  @NonNull
  public final CounterView otpCounter;

  /**
   * Both its text and its visibility are driven from the view model during rebinding. The text
   * comes from the OTP error message and the visibility from the error message visibility.
   */
  @NonNull
  public final MafTextView otpSuccessHeader;

  @NonNull
  public final MafTextView otpSuccessText;

  @NonNull
  public final RelativeLayout requestOtpContainer;

  @NonNull
  public final MafButton sendOtpBySmsButton;

  @NonNull
  public final RelativeLayout sendOtpByWhatsAppContainer;

  @NonNull
  public final MafTextView textView6;

  @NonNull
  public final MafTextView headerText;

  @NonNull
  public final MafTextView maskedEmailText;

  @NonNull
  public final MafTextView maskedNumberText;

  @NonNull
  public final MafTextView tryAnotherMethodText;

  @NonNull
  public final OTPView otpView;

  /**
   * Holds the last model passed to setViewModel and may be null. With null, the subclass binds
   * defaults: button disabled, visibility 0 (View.VISIBLE) and null text.
   */
  protected AddressOtpViewModel viewModel;

  /**
   * Only stores the resolved views. Every parameter after the root is matched by position alone,
   * and several neighbouring parameters share a type. A swapped argument therefore still compiles
   * but wires the wrong view. _localFieldCount is the number of observable slots the base class
   * tracks; the subclass passes five.
   */
  protected AddressOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoaderViewBinding progressBar, MafTextView andText, MafButton requestOtpButton,
      MafButton otpSubmitButton, MafTextView startShoppingButton, MafButton whatsAppButton,
      ImageView callImage, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7,
      ConstraintLayout requestOtpLayout, TipError errorTip, RelativeLayout otpRootLayout,
      MafTextView otpAttemptText, MafTextView otpCallRequestSendText, CounterView otpCounter,
      MafTextView otpSuccessHeader, MafTextView otpSuccessText, RelativeLayout requestOtpContainer,
      MafButton sendOtpBySmsButton, RelativeLayout sendOtpByWhatsAppContainer, MafTextView textView6,
      MafTextView headerText, MafTextView maskedEmailText, MafTextView maskedNumberText,
      MafTextView tryAnotherMethodText, OTPView otpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.andText = andText;
    this.requestOtpButton = requestOtpButton;
    this.otpSubmitButton = otpSubmitButton;
    this.startShoppingButton = startShoppingButton;
    this.whatsAppButton = whatsAppButton;
    this.callImage = callImage;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.requestOtpLayout = requestOtpLayout;
    this.errorTip = errorTip;
    this.otpRootLayout = otpRootLayout;
    this.otpAttemptText = otpAttemptText;
    this.otpCallRequestSendText = otpCallRequestSendText;
    this.otpCounter = otpCounter;
    this.otpSuccessHeader = otpSuccessHeader;
    this.otpSuccessText = otpSuccessText;
    this.requestOtpContainer = requestOtpContainer;
    this.sendOtpBySmsButton = sendOtpBySmsButton;
    this.sendOtpByWhatsAppContainer = sendOtpByWhatsAppContainer;
    this.textView6 = textView6;
    this.headerText = headerText;
    this.maskedEmailText = maskedEmailText;
    this.maskedNumberText = maskedNumberText;
    this.tryAnotherMethodText = tryAnotherMethodText;
    this.otpView = otpView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Null is allowed.
   */
  public abstract void setViewModel(@Nullable AddressOtpViewModel viewModel);
}
