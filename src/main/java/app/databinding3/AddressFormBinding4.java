/*
 * Holds final references to a form's views (five EdittextValidation inputs for name, email, phone,
 * topic and message, a callback CheckBox, a submit MafButton, three MafTextView labels and three
 * layouts) together with one bindable ContactUsViewModel. The constructor hands the binding
 * component, root view and observable-field count to ViewDataBinding, then stores each view
 * argument in its field. setViewModel is abstract, so a concrete subclass decides how a new view
 * model reaches the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.helpcenter.viewmodel.ContactUsViewModel;

import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AddressFormBinding4 extends ViewDataBinding {
  @NonNull
  public final CheckBox requestCallbackCheckBox;

  @NonNull
  public final EdittextValidation emailField;

  @NonNull
  public final EdittextValidation nameField;

  @NonNull
  public final EdittextValidation topicField;

  @NonNull
  public final MafButton submitButton;

  @NonNull
  public final EdittextValidation messageField;

  @NonNull
  public final LinearLayout blueLine;

  @NonNull
  public final EdittextValidation phoneNumberField;

  @NonNull
  public final RelativeLayout mobileEditTextLayout;

  @NonNull
  public final MafTextView labelTopicValidation;

  @NonNull
  public final LinearLayout mobileNumberLayout;

  @NonNull
  public final MafTextView labelMobileValidation;

  @NonNull
  public final MafTextView countryCodeText;

  /**
   * Bindable gives the field a data-binding property id; being protected, only a subclass, such as
   * the one implementing setViewModel, can assign it, and no getter exists in this class.
   */
  @Bindable
  protected ContactUsViewModel viewModel;

  /**
   * Five parameters share the type EdittextValidation. Passing emailField and messageField swapped
   * still compiles but wires the wrong views, so keep this positional order.
   */
  protected AddressFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton submitButton, LinearLayout blueLine, CheckBox requestCallbackCheckBox,
      MafTextView countryCodeText, EdittextValidation emailField, EdittextValidation messageField,
      MafTextView labelMobileValidation, MafTextView labelTopicValidation, LinearLayout mobileNumberLayout,
      EdittextValidation phoneNumberField, RelativeLayout mobileEditTextLayout,
      EdittextValidation nameField, EdittextValidation topicField) {
    // Java requires this call first, so ViewDataBinding records the root and the number of
    // observable local fields before any view field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.blueLine = blueLine;
    this.requestCallbackCheckBox = requestCallbackCheckBox;
    this.countryCodeText = countryCodeText;
    this.emailField = emailField;
    this.messageField = messageField;
    this.labelMobileValidation = labelMobileValidation;
    this.labelTopicValidation = labelTopicValidation;
    this.mobileNumberLayout = mobileNumberLayout;
    this.phoneNumberField = phoneNumberField;
    this.mobileEditTextLayout = mobileEditTextLayout;
    this.nameField = nameField;
    this.topicField = topicField;
  }

  /**
   * Declared nullable, so passing null is allowed and clears the current view model.
   */
  public abstract void setViewModel(@Nullable ContactUsViewModel viewModel);
}
