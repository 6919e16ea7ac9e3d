/*
 * Holds fourteen views of a product card, among them an AddRemoveProductViewV2, two
 * NumericalTextView counts and a PrinoNixComposeView, together with seventeen protected bindable
 * fields of MelsaRen, SingleSourceContract, ProductPromoHandler, String, Boolean and Integer
 * types. The constructor passes the base arguments to ViewDataBinding and assigns each view
 * argument to the field of the same name. The bindable fields have no accessors in this class, so
 * only subclasses read or write them, and each starts null.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2;
import com.jalladex.carrefouruae.feature.product.list.view.prinonix.PrinoNixComposeView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;

import app.melsaren.MelsaRen;
import app.melsaren.ProductPromoHandler;

public abstract class ProductCardV2Binding extends ViewDataBinding {
  @NonNull
  public final AddRemoveProductViewV2 addRemoveView;

  @NonNull
  public final MafTextView nameText;

  @NonNull
  public final MafTextView brandText;

  @NonNull
  public final MafTextView ratingText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MafTextView unitText;

  @NonNull
  public final NumericalTextView reviewCount;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final NumericalTextView totalCount;

  @NonNull
  public final MafTextView badgeText;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final PrinoNixComposeView prinoNixView;

  @NonNull
  public final MafTextView stockText;

  @Bindable
  protected MelsaRen prinoNix;

  @Bindable
  protected String productName;

  /**
   * Boxed Boolean, as are isAvailable and inStock, so each can be true, false or null, and null
   * until assigned.
   */
  @Bindable
  protected Boolean isPromoVisible;

  @Bindable
  protected SingleSourceContract contract;

  @Bindable
  protected String brandName;

  @Bindable
  protected Boolean isAvailable;

  @Bindable
  protected String category;

  /**
   * quantity, maxQuantity and minQuantity are boxed Integers that are null until set; unboxing one
   * before that, e.g. in quantity < maxQuantity, throws NullPointerException.
   */
  @Bindable
  protected Integer quantity;

  @Bindable
  protected Integer maxQuantity;

  @Bindable
  protected Integer minQuantity;

  /**
   * oldPriceText, priceText and discountText are String values here, not views, unlike the same
   * names that denote MafTextView fields in other bindings of this package.
   */
  @Bindable
  protected String oldPriceText;

  @Bindable
  protected String priceText;

  @Bindable
  protected ProductPromoHandler stepper;

  @Bindable
  protected String sellerName;

  @Bindable
  protected Boolean inStock;

  @Bindable
  protected String imageUrl;

  @Bindable
  protected String discountText;

  /**
   * Arguments are positional, and stockText and prinoNixView come in reverse of their field
   * order. reviewCount and totalCount are both NumericalTextView, so swapping them still compiles.
   */
  protected ProductCardV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AddRemoveProductViewV2 addRemoveView, MafTextView nameText, MafTextView brandText,
      MafTextView ratingText, ConstraintLayout rootLayout, MafTextView unitText,
      NumericalTextView reviewCount, LinearLayout infoLayout, NumericalTextView totalCount,
      MafTextView badgeText, ConstraintLayout badgeLayout, AppCompatImageView imageView,
      MafTextView stockText, PrinoNixComposeView prinoNixView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRemoveView = addRemoveView;
    this.nameText = nameText;
    this.brandText = brandText;
    this.ratingText = ratingText;
    this.rootLayout = rootLayout;
    this.unitText = unitText;
    this.reviewCount = reviewCount;
    this.infoLayout = infoLayout;
    this.totalCount = totalCount;
    this.badgeText = badgeText;
    this.badgeLayout = badgeLayout;
    this.imageView = imageView;
    this.stockText = stockText;
    this.prinoNixView = prinoNixView;
  }
}
