/*
 * Abstract data-binding class for the phone-number input layout. It holds final references to the
 * ten views of R.layout.view_phone_number_edit_text, which a concrete subclass resolves and passes
 * to the protected constructor. The static inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal, which creates and returns the binding instance. Callers then
 * reach each view through these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.R;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class PhoneNumberEditTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blueLine;

  @NonNull
  public final RelativeLayout countryCodeButton;

  @NonNull
  public final ImageView countryPhoneDropDown;

  @NonNull
  public final EdittextValidation mobileNumberEditText;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MafTextView countryCode;

  @NonNull
  public final MafTextView validationMessage;

  @NonNull
  public final MafTextView verifyPhoneNumber;

  /**
   * Each view argument is stored in the field at the same position, so a subclass must pass the
   * views in exactly this order.
   */
  protected PhoneNumberEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blueLine, RelativeLayout countryCodeButton, ImageView countryPhoneDropDown,
      EdittextValidation mobileNumberEditText, ImageView countryFlag, LinearLayout layoutInput,
      LinearLayout rootLayout, MafTextView countryCode, MafTextView validationMessage,
      MafTextView verifyPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueLine = blueLine;
    this.countryCodeButton = countryCodeButton;
    this.countryPhoneDropDown = countryPhoneDropDown;
    this.mobileNumberEditText = mobileNumberEditText;
    this.countryFlag = countryFlag;
    this.layoutInput = layoutInput;
    this.rootLayout = rootLayout;
    this.countryCode = countryCode;
    this.validationMessage = validationMessage;
    this.verifyPhoneNumber = verifyPhoneNumber;
  }

  @NonNull
  public static PhoneNumberEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil. With attachToRoot true,
    // the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneNumberEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload lets a caller supply its own component. inflateInternal inflates
    // the layout and returns the binding created for it.
    return ViewDataBinding.<PhoneNumberEditTextBinding>inflateInternal(inflater, R.layout.view_phone_number_edit_text, root, attachToRoot, component);
  }
}
