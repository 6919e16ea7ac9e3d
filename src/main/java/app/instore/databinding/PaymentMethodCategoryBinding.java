/*
 * Abstract binding for the view_payment_method_category layout with a single string variable,
 * categoryName, whose setter a concrete subclass implements. The static inflate methods create it:
 * the three-argument form supplies the default binding component and delegates to the
 * four-argument form. That form calls inflateInternal with the layout id and returns the result
 * typed as this class.
 */
package app.instore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;

public abstract class PaymentMethodCategoryBinding extends ViewDataBinding {
  protected String categoryName;

  protected PaymentMethodCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategoryName(@Nullable String categoryName);

  @NonNull
  public static PaymentMethodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentMethodCategoryBinding>inflateInternal(inflater, R.layout.view_payment_method_category, root, attachToRoot, component);
  }
}
