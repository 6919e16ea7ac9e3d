/*
 * Declares the binding for a returned product item layout, with one bindable variable, a Product,
 * and no view fields. The three-argument inflate passes DataBindingUtil's default component to the
 * deprecated four-argument form. That form inflates R.layout.item_return_product through
 * ViewDataBinding.inflateInternal and returns the typed binding.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.returnorder.Product;

public abstract class ReturnProductItemBinding extends ViewDataBinding {
  @Bindable
  protected Product mProduct;

  /**
   * No views are held here, so only the three standard arguments are passed up to ViewDataBinding.
   */
  protected ReturnProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract and nullable: the concrete subclass decides how the Product reaches the views.
   */
  public abstract void setProduct(@Nullable Product product);

  @NonNull
  public static ReturnProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReturnProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReturnProductItemBinding>inflateInternal(inflater, R.layout.item_return_product, root, attachToRoot, component);
  }
}
