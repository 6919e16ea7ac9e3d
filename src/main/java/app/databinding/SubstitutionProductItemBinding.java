/*
 * Describes a product tile with ten views and a set of data values. The views arrive through the
 * constructor and stay fixed. Product name, stock state, favourite, brand, price, sponsored flag
 * and discount are pushed in through abstract setters that a concrete subclass implements, storing
 * them in the protected fields. The static inflate methods build an instance from
 * R.layout.substitution_product_item, and the three-argument form supplies the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SubstitutionProductItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView productImage;

  public final ImageView favoriteIcon;

  public final ImageView badgeImage;

  public final MafTextView titleText;

  public final MafTextView brandText;

  public final MafTextView priceText;

  public final MafTextView discountText;

  public final MafTextView stockText;

  public final MafTextView subtitleText;

  /**
   * The protected fields are written by subclass setters. The boxed Boolean values may be null,
   * which gives a third state besides true and false.
   */
  protected String productName;

  protected Boolean inStock;

  protected Boolean favorite;

  protected String brand;

  /**
   * price and discount are primitives, so they read 0.0 until set and can never be null.
   */
  protected double price;

  protected Boolean sponsored;

  protected double discount;

  protected String imageUrl;

  protected SubstitutionProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView productImage, ImageView favoriteIcon,
      ImageView badgeImage, MafTextView titleText, MafTextView brandText, MafTextView priceText,
      MafTextView discountText, MafTextView stockText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.productImage = productImage;
    this.favoriteIcon = favoriteIcon;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.brandText = brandText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.stockText = stockText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static SubstitutionProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubstitutionProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for that layout, and the cast succeeds only
    // when that binding is this type.
    return (SubstitutionProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.substitution_product_item, root, attachToRoot, component);
  }

  /**
   * Each setter takes the value for one layout variable, and the subclass decides how the stored
   * value reaches the views.
   */
  public abstract void setProductName(@Nullable String productName);

  public abstract void setInStock(@Nullable Boolean inStock);

  public abstract void setFavorite(@Nullable Boolean favorite);

  public abstract void setBrand(@Nullable String brand);

  public abstract void setPrice(double price);

  public abstract void setSponsored(@Nullable Boolean sponsored);

  public abstract void setDiscount(double discount);
}
