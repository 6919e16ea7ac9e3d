/*
 * Declares typed access to the month and year pickers and the next button of the month-year picker
 * layout. It also holds a MonthYearPickerDialog variable and provides static ways to inflate or
 * bind the layout. Subclasses implement setViewModel, which is where the next button gets wired to
 * the dialog, and getViewModel reads back the stored field. Inflation without a component uses
 * DataBindingUtil's default component and ends in inflateInternal with
 * R.layout.layout_month_year_picker_dialog.
 */
package app.sharedui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.dialogs.MonthYearPickerDialog;

import com.cysanex.base.R;

/**
 * Holds the views of layout_month_year_picker_dialog: the month and year pickers and the next button, which confirms the selection of the dialog bound as viewModel.
 */
public abstract class ExpiryDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final NumberPicker yearPicker;

  @NonNull
  public final MafButton nextButton;

  /**
   * The dialog whose confirmSelection the next button calls; null until set.
   */
  @Nullable
  protected MonthYearPickerDialog mViewModel;

  /**
   * The views are final, and nothing here touches the pickers' ranges or the button's listener.
   */
  protected ExpiryDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, NumberPicker monthPicker, NumberPicker yearPicker, MafButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
    this.nextButton = nextButton;
  }

  /**
   * In ExpiryDatePickerBindingImpl, storing the dialog schedules a rebind that rewires the next
   * button, and passing null removes its click handler.
   */
  public abstract void setViewModel(@Nullable MonthYearPickerDialog viewModel);

  @Nullable
  public MonthYearPickerDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ExpiryDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpiryDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpiryDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpiryDatePickerBinding>inflateInternal(inflater, R.layout.layout_month_year_picker_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExpiryDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view tree that the caller must attach.
    return ViewDataBinding.<ExpiryDatePickerBinding>inflateInternal(inflater, R.layout.layout_month_year_picker_dialog, null, false, component);
  }

  public static ExpiryDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpiryDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by this layout's id, so the view must come from
    // layout_month_year_picker_dialog.
    return (ExpiryDatePickerBinding)bind(component, view, R.layout.layout_month_year_picker_dialog);
  }
}
