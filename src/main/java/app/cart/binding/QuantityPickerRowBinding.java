/*
 * Declares the four views of one quantity picker row: a selector image and quantity, unit type and
 * price labels. It inflates layout_quantity_picker_row through the binding library to fill them.
 * The protected constructor stores views that a concrete subclass has located. The four-argument
 * inflate does the inflation, and the three-argument one adds DataBindingUtil's default component.
 */
package app.cart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.cart.R;

public abstract class QuantityPickerRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelector;

  @NonNull
  public final MafTextView tvPrice;

  @NonNull
  public final MafTextView tvQuantity;

  @NonNull
  public final MafTextView tvUnitType;

  protected QuantityPickerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelector, MafTextView tvPrice, MafTextView tvQuantity, MafTextView tvUnitType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelector = imgSelector;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvUnitType = tvUnitType;
  }

  @NonNull
  public static QuantityPickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuantityPickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<QuantityPickerRowBinding>inflateInternal(inflater, R.layout.layout_quantity_picker_row, root, attachToRoot, component);
  }
}
