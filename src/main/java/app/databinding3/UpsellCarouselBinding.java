/*
 * Declares a product list layout with a title, a RecyclerView of products and a more text view,
 * and two variables, a CategoryProductAdapter and a title string, set through abstract setters.
 * The static inflate methods build it from layout_upsellcarousel_products: the three-argument one
 * supplies DataBindingUtil's default component and calls the four-argument one, which passes the
 * layout ID to ViewDataBinding.inflateInternal.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryProductAdapter;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class UpsellCarouselBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView moreButton;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final MafTextView titleView;

  /**
   * The variable named product holds an adapter, not a product; this class never assigns it.
   */
  protected CategoryProductAdapter product;

  protected String title;

  protected UpsellCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productList, MafTextView titleView, MafTextView moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productList = productList;
    this.titleView = titleView;
    this.moreButton = moreButton;
  }

  public abstract void setProduct(@Nullable CategoryProductAdapter product);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static UpsellCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpsellCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, but root still supplies its
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_upsellcarousel_products, root, attachToRoot, component);
  }
}
