/*
 * Binds a LinearLayout around a RecyclerView and supplies static factories that inflate that
 * layout. The three-argument inflate fills in DataBindingUtil's default component and delegates to
 * the four-argument one. That one asks ViewDataBinding.inflateInternal to inflate
 * R.layout.product_listing_layout and returns the result as this binding type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;

public abstract class ProductListingBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView productList;

  /**
   * productList comes before rootLayout here, the reverse of the field order; their types differ,
   * so a swap would not compile.
   */
  protected ProductListingBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productList, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productList = productList;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ProductListingBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set process-wide through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListingBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, becomes
    // its parent, as with LayoutInflater.inflate.
    return ViewDataBinding.<ProductListingBinding3>inflateInternal(inflater, R.layout.product_listing_layout, root, attachToRoot, component);
  }
}
