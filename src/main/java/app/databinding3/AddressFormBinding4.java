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

/**
 * View holder for an address-style form. Its only bindable state is the ContactUsViewModel, which
 * a concrete subclass sets through the abstract setter.
 */
public abstract class AddressFormBinding4 extends ViewDataBinding {
  @NonNull
  public final CheckBox saveCheckBox;

  @NonNull
  public final EdittextValidation firstField;

  @NonNull
  public final EdittextValidation fourthField;

  @NonNull
  public final EdittextValidation fifthField;

  @NonNull
  public final MafButton submitButton;

  @NonNull
  public final EdittextValidation secondField;

  @NonNull
  public final LinearLayout blueLine;

  @NonNull
  public final EdittextValidation thirdField;

  @NonNull
  public final RelativeLayout fieldsLayout;

  @NonNull
  public final MafTextView labelTopicValidation;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final MafTextView labelMobileValidation;

  @NonNull
  public final MafTextView titleText;

  @Bindable
  protected ContactUsViewModel viewModel;

  /**
   * Five parameters share the type EdittextValidation. Passing firstField and secondField swapped
   * still compiles but wires the wrong views, so keep this positional order.
   */
  protected AddressFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton submitButton, LinearLayout blueLine, CheckBox saveCheckBox,
      MafTextView titleText, EdittextValidation firstField, EdittextValidation secondField,
      MafTextView labelMobileValidation, MafTextView labelTopicValidation, LinearLayout optionsLayout,
      EdittextValidation thirdField, RelativeLayout fieldsLayout,
      EdittextValidation fourthField, EdittextValidation fifthField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.blueLine = blueLine;
    this.saveCheckBox = saveCheckBox;
    this.titleText = titleText;
    this.firstField = firstField;
    this.secondField = secondField;
    this.labelMobileValidation = labelMobileValidation;
    this.labelTopicValidation = labelTopicValidation;
    this.optionsLayout = optionsLayout;
    this.thirdField = thirdField;
    this.fieldsLayout = fieldsLayout;
    this.fourthField = fourthField;
    this.fifthField = fifthField;
  }

  /**
   * Accepts null, so any layout expression that reads viewModel must cope with it being absent.
   */
  public abstract void setViewModel(@Nullable ContactUsViewModel viewModel);
}
