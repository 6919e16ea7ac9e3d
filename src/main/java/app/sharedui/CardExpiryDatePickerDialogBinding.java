/*
 * Gives typed access to the month and year NumberPickers of the card expiry picker layout and
 * provides the static ways to obtain a binding for it. Inflate overloads that take no component
 * use DataBindingUtil's default component and end in inflateInternal with
 * R.layout.fragment_dialog_card_expiry_date_picker. bind attaches a binding to a view already
 * inflated from that layout. A subclass passes the two pickers through the protected constructor,
 * after which they are fixed.
 */
package app.sharedui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysanex.base.R;

/**
 * Holds the views of fragment_dialog_card_expiry_date_picker: the month and year pickers.
 */
public abstract class CardExpiryDatePickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Both pickers are stored as given, and no range or displayed values are set on them here, so
   * callers configure min, max and labels themselves.
   */
  protected CardExpiryDatePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, NumberPicker monthPicker, NumberPicker yearPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @NonNull
  public static CardExpiryDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardExpiryDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardExpiryDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardExpiryDatePickerDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_card_expiry_date_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardExpiryDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree that the caller must add to
    // a parent.
    return ViewDataBinding.<CardExpiryDatePickerDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_card_expiry_date_picker, null, false, component);
  }

  public static CardExpiryDatePickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardExpiryDatePickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardExpiryDatePickerDialogBinding)bind(component, view, R.layout.fragment_dialog_card_expiry_date_picker);
  }
}
