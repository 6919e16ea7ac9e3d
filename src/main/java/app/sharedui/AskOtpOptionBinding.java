/*
 * Declares typed access to the four views of the OTP option dialog layout and the static entry
 * points that create or attach a binding for it. The inflate overloads without a component fill in
 * DataBindingUtil's default component and end in inflateInternal, which inflates
 * R.layout.ask_otp_option_dialog. The bind overloads attach a binding to a view already inflated
 * from that layout. Subclasses supply the views through the protected constructor.
 */
package app.sharedui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysanex.base.R;

/**
 * Holds the views of ask_otp_option_dialog: the phone number and the confirm, skip and close buttons.
 */
public abstract class AskOtpOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MafTextView phoneNumberText;

  @NonNull
  public final MafButton confirmButton;

  @NonNull
  public final MafButton skipButton;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks, and the
   * four final views keep the references passed here for the life of the binding.
   */
  protected AskOtpOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, MafTextView phoneNumberText, MafButton confirmButton, MafButton skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.phoneNumberText = phoneNumberText;
    this.confirmButton = confirmButton;
    this.skipButton = skipButton;
  }

  @NonNull
  public static AskOtpOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskOtpOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskOtpOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AskOtpOptionBinding>inflateInternal(inflater, R.layout.ask_otp_option_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AskOtpOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree, so the caller must add it
    // to a parent itself.
    return ViewDataBinding.<AskOtpOptionBinding>inflateInternal(inflater, R.layout.ask_otp_option_dialog, null, false, component);
  }

  public static AskOtpOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskOtpOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id, so the view passed in must come from
    // ask_otp_option_dialog.
    return (AskOtpOptionBinding)bind(component, view, R.layout.ask_otp_option_dialog);
  }
}
