/*
 * Exposes the five views of the mobile_number_already_used_dialog layout as final fields, and
 * offers static factories that either inflate that layout or bind a view already inflated from it.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * forwards to a deprecated overload. That overload passes the layout id to ViewDataBinding's
 * inflateInternal or bind. The subclass MobileVerificationDialogBindingImpl finds and casts the
 * views and hands them to the protected constructor, which stores them in the fields.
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
 * Holds the views of mobile_number_already_used_dialog: the title, explanation and the verify, cancel and close buttons.
 */
public abstract class MobileVerificationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MafTextView mobileTitleText;

  @NonNull
  public final MafTextView permissionText;

  @NonNull
  public final MafButton verifyButton;

  @NonNull
  public final MafButton cancelButton;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is the number of
   * observed fields reported to ViewDataBinding, and the subclass passes 0 for it.
   */
  protected MobileVerificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, MafTextView mobileTitleText, MafTextView permissionText, MafButton verifyButton, MafButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.mobileTitleText = mobileTitleText;
    this.permissionText = permissionText;
    this.verifyButton = verifyButton;
    this.cancelButton = cancelButton;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static MobileVerificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no container's layout parameters apply to the root view.
   */
  @NonNull
  public static MobileVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileVerificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobileVerificationDialogBinding>inflateInternal(inflater, R.layout.mobile_number_already_used_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MobileVerificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MobileVerificationDialogBinding>inflateInternal(inflater, R.layout.mobile_number_already_used_dialog, null, false, component);
  }

  /**
   * The view must come from mobile_number_already_used_dialog, because the deprecated overload
   * binds it against that layout id and casts the result to this type.
   */
  public static MobileVerificationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobileVerificationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (MobileVerificationDialogBinding)bind(component, view, R.layout.mobile_number_already_used_dialog);
  }
}
