/*
 * Declares the view handles for one quantity picker row: a FrameLayout root holding quantity and
 * unit-type text views and a selected-state image. It also offers two inflate helpers. Both
 * overloads end in ViewDataBinding.inflateInternal with R.layout.row_quantity_picker, which
 * inflates that layout and returns its binding cast to this type.
 */
package fendemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.scanning.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class RowQuantityPickerBinding extends ViewDataBinding {
  public final AppCompatImageView ivSelectedQuantity;

  public final FrameLayout rootLayout;

  public final MafTextView tvQuantity;

  public final MafTextView tvUnitType;

  protected RowQuantityPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSelectedQuantity, FrameLayout rootLayout, MafTextView tvQuantity,
      MafTextView tvUnitType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectedQuantity = ivSelectedQuantity;
    this.rootLayout = rootLayout;
    this.tvQuantity = tvQuantity;
    this.tvUnitType = tvUnitType;
  }

  public static RowQuantityPickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowQuantityPickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // attachToRoot decides whether the inflated row is added to root or only takes layout
    // parameters from it; the cast assumes the layout's binding is of this type.
    return (RowQuantityPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_quantity_picker, root, attachToRoot, bindingComponent);
  }
}
