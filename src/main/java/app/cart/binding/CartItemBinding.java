/*
 * Declares the views of one cart row and four values the row can be bound to: a cart entry, a cart
 * product, its price and a product code. A concrete subclass locates the views, passes them to the
 * protected constructor and implements the two abstract setters. Only the cart entry can be read
 * back, through getCartEntry. The static inflate methods create a row from view_cart_item through
 * the binding library. The four-argument one does the work, and the three-argument one supplies
 * DataBindingUtil's default component.
 */
package app.cart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry;
import com.jalladex.persistence.data.checkout.product.CartProduct;
import com.jalladex.persistence.data.checkout.product.price.CartProductPrice;
import com.teldatec.features.cart.R;

public abstract class CartItemBinding extends ViewDataBinding {
  @Bindable
  protected CartEntry mCartEntry;
  @Bindable
  protected CartProduct mCartProduct;
  /**
   * No setter or getter is declared in this class for this value or for mProductCode below.
   */
  @Bindable
  protected CartProductPrice mCartProductPrice;
  @Bindable
  protected String mProductCode;
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatImageButton sellerName;

  @NonNull
  public final AppCompatImageButton substitutionInfo;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final RelativeLayout removeContainer;

  @NonNull
  public final CheckBox selectCheckbox;

  @NonNull
  public final MafTextView tvBrandName;

  @NonNull
  public final MafTextView tvCartAvailableDelivery;

  @NonNull
  public final MafTextView tvCartOldPrice;

  @NonNull
  public final MafTextView tvCartPrice;

  @NonNull
  public final MafTextView tvCartQuantity;

  @NonNull
  public final MafTextView tvDiscountOffer;

  @NonNull
  public final MafTextView tvOutOfStockMessage;

  @NonNull
  public final MafTextView tvProductName;

  @NonNull
  public final MafTextView tvSellerName;

  @NonNull
  public final MafTextView tvUpdateOffer;

  @NonNull
  public final View viewFootDivider;

  @NonNull
  public final FrameLayout viewProgress;

  /**
   * Assigns each located view to its final field in parameter order. It forwards the component,
   * root and count of observed local fields to the base class.
   */
  protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, LinearLayoutCompat linearLayoutCompat,
      AppCompatImageView productImage, AppCompatImageButton sellerName,
      AppCompatImageButton substitutionInfo, LinearLayoutCompat linearLayoutCompat2,
      LinearLayoutCompat linearLayoutCompat3, FrameLayout progressContainer,
      ConstraintLayout rowLayout, ProgressBar updateProgress, RelativeLayout removeContainer,
      CheckBox selectCheckbox, MafTextView tvBrandName, MafTextView tvCartAvailableDelivery,
      MafTextView tvCartOldPrice, MafTextView tvCartPrice, MafTextView tvCartQuantity,
      MafTextView tvDiscountOffer, MafTextView tvOutOfStockMessage, MafTextView tvProductName,
      MafTextView tvSellerName, MafTextView tvUpdateOffer, View viewFootDivider,
      FrameLayout viewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.linearLayoutCompat = linearLayoutCompat;
    this.productImage = productImage;
    this.sellerName = sellerName;
    this.substitutionInfo = substitutionInfo;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.progressContainer = progressContainer;
    this.rowLayout = rowLayout;
    this.updateProgress = updateProgress;
    this.removeContainer = removeContainer;
    this.selectCheckbox = selectCheckbox;
    this.tvBrandName = tvBrandName;
    this.tvCartAvailableDelivery = tvCartAvailableDelivery;
    this.tvCartOldPrice = tvCartOldPrice;
    this.tvCartPrice = tvCartPrice;
    this.tvCartQuantity = tvCartQuantity;
    this.tvDiscountOffer = tvDiscountOffer;
    this.tvOutOfStockMessage = tvOutOfStockMessage;
    this.tvProductName = tvProductName;
    this.tvSellerName = tvSellerName;
    this.tvUpdateOffer = tvUpdateOffer;
    this.viewFootDivider = viewFootDivider;
    this.viewProgress = viewProgress;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null, so implementations must
   * accept it.
   */
  public abstract void setCartEntry(@Nullable CartEntry cartEntry);

  /**
   * Returns the field directly, so the result is null until a cart entry has been stored.
   */
  @Nullable
  public CartEntry getCartEntry() {
    return mCartEntry;
  }

  /**
   * Unlike setCartEntry, this has no matching getter in this class.
   */
  public abstract void setCartProduct(@Nullable CartProduct cartProduct);

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Callers that pass no component get DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_cart_item and returns its binding as this type; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<CartItemBinding>inflateInternal(inflater, R.layout.view_cart_item, root, attachToRoot, component);
  }
}
