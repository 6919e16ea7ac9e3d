/*
 * Binds a fee row layout and exposes its label and value text views as final fields. Callers use
 * the three-argument inflate, which forwards to the four-argument form with DataBindingUtil's
 * default component. That form hands layout inflation and view lookup to
 * ViewDataBinding.inflateInternal and returns the typed binding.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public abstract class DeliveryFeeItemBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView labelText;

  @NonNull
  public final MafTextView valueText;

  protected DeliveryFeeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView labelText, MafTextView valueText) {
    // The three leading arguments go unchanged to ViewDataBinding; the two text views are then
    // stored once in their final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @NonNull
  public static DeliveryFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // row_delivery_fee_item is the layout that gets inflated; attachToRoot decides whether the new
    // view is added to root, as with LayoutInflater.
    return ViewDataBinding.<DeliveryFeeItemBinding>inflateInternal(inflater, R.layout.row_delivery_fee_item, root, attachToRoot, component);
  }
}
