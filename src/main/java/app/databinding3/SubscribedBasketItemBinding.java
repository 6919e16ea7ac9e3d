/*
 * Binds a subscribed-basket item that shows a text and an image, with a bindable Products
 * variable. The inflate pair creates it from R.layout.subscribed_basket_item_view, and the
 * three-argument form supplies the default DataBindingComponent. setProducts is abstract, so a
 * subclass decides how the Products data reaches itemText and itemImage.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.api.model.sns.Products;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SubscribedBasketItemBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView itemText;

  @NonNull
  public final ImageView itemImage;

  /**
   * Null until a Products value is assigned. The class has no getter for it.
   */
  @Bindable
  protected Products mProducts;

  protected SubscribedBasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView itemText, ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
    this.itemImage = itemImage;
  }

  @NonNull
  public static SubscribedBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the registered default component, which may be null, to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribedBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Casts the inflated binding to this class, so the subscribed_basket_item_view resource must
    // be the layout bound to this binding.
    return ViewDataBinding.<SubscribedBasketItemBinding>inflateInternal(inflater, R.layout.subscribed_basket_item_view,
      parent, attachToParent, component);
  }

  public abstract void setProducts(@Nullable Products products);
}
