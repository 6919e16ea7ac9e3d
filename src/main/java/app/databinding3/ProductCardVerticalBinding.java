/*
 * Binds the vertical product card: image, name, brand, price block, rating, quantity controls, two
 * PrinoNixComposeView badges, a promo message, delivery and stock texts, and a favorite button.
 * The inflate pair builds it from R.layout.product_card_vertical_item, and the three-argument form
 * fills in the default DataBindingComponent. Besides the view fields, the class declares many
 * @Bindable protected variables for quantity, stock, promo, badge, favorite and display strings,
 * plus a product source, a SourceCallback and a MelsaRen listener. None of them has a setter or
 * getter here, so only subclass code can assign or read them.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2;
import com.jalladex.carrefouruae.feature.product.list.view.prinonix.PrinoNixComposeView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.promobundle.PromoMessageComposeView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;

import app.melsaren.MelsaRen;
import app.melsaren.SourceCallback;

public abstract class ProductCardVerticalBinding extends ViewDataBinding {
  @NonNull
  public final AddRemoveProductViewV2 addRemoveView;

  @NonNull
  public final MafTextView nameText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final MafTextView priceText;

  @NonNull
  public final MafTextView oldPriceText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final MafTextView brandText;

  @NonNull
  public final NumericalTextView ratingText;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final MafTextView discountText;

  @NonNull
  public final NumericalTextView quantityText;

  @NonNull
  public final MafTextView unitText;

  @NonNull
  public final MafTextView stockText;

  /**
   * prinoNix and secondaryBadge share a type, so their constructor positions decide which badge
   * each field holds.
   */
  @NonNull
  public final PrinoNixComposeView prinoNix;

  @NonNull
  public final PrinoNixComposeView secondaryBadge;

  @NonNull
  public final PromoMessageComposeView promoMessage;

  @NonNull
  public final MafTextView deliveryText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MafTextView availabilityText;

  @NonNull
  public final MafTextView tagText;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  /**
   * Boxed Integer and Boolean types let these variables hold null, which int or boolean cannot.
   * Unboxing a null value throws NullPointerException, so code that reads them has to check for
   * null first.
   */
  @Bindable
  protected Integer mQuantity;

  @Bindable
  protected Integer mMaxQuantity;

  @Bindable
  protected Boolean mInStock;

  @Bindable
  protected Boolean mIsPromo;

  /**
   * Holds the card's SingleSourceContract and is null until something assigns it. The binding
   * keeps this reference until it is replaced.
   */
  @Bindable
  protected SingleSourceContract mProductSource;

  @Bindable
  protected Boolean mIsSubscribed;

  /**
   * The binding keeps a reference to this callback until it is overwritten, so a reused card that
   * is never reassigned still holds the previous callback.
   */
  @Bindable
  protected SourceCallback mSourceCallback;

  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected MelsaRen mCartListener;

  /**
   * Display values such as name, brand, image URL, price, old price, currency, unit and SKU are
   * kept as Strings. Nothing in this class parses or formats them.
   */
  @Bindable
  protected String mProductName;

  @Bindable
  protected String mBrand;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected String mPrice;

  @Bindable
  protected String mOldPrice;

  @Bindable
  protected String mCurrency;

  @Bindable
  protected String mUnit;

  @Bindable
  protected String mSku;

  /**
   * A boxed Integer, so an unassigned card holds null here rather than zero.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mShowAddButton;

  @Bindable
  protected Boolean mShowRemoveButton;

  @Bindable
  protected Boolean mShowBadge;

  @Bindable
  protected Boolean mIsFavorite;

  @Bindable
  protected String mBadgeText;

  @Bindable
  protected String mBadgeColor;

  @Bindable
  protected Boolean mHasPromo;

  @Bindable
  protected String mPromoText;

  @Bindable
  protected String mPromoLabel;

  @Bindable
  protected Boolean mHasDelivery;

  @Bindable
  protected Boolean mHasExpress;

  /**
   * Kept apart from mProductName. Nothing in this class links the two, so each one has to be
   * assigned on its own.
   */
  @Bindable
  protected String mProductTitle;

  @Bindable
  protected Boolean mIsBundle;

  @Bindable
  protected Boolean mIsLimited;

  /**
   * Twenty-two view arguments follow the first three and are stored by position. Ten MafTextViews,
   * two NumericalTextViews, two LinearLayouts and two ConstraintLayouts share types, so reordering
   * them still compiles but binds the wrong views.
   */
  protected ProductCardVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddRemoveProductViewV2 addRemoveView, MafTextView nameText, LinearLayout priceLayout,
      MafTextView priceText, MafTextView oldPriceText, ConstraintLayout cardLayout,
      MafTextView brandText, NumericalTextView ratingText, LinearLayout badgeLayout,
      AppCompatImageView productImage, MafTextView discountText, NumericalTextView quantityText,
      MafTextView unitText, MafTextView stockText, PrinoNixComposeView prinoNix,
      PrinoNixComposeView secondaryBadge, PromoMessageComposeView promoMessage,
      MafTextView deliveryText, ConstraintLayout footerLayout, MafTextView availabilityText,
      MafTextView tagText, AppCompatImageButton favoriteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRemoveView = addRemoveView;
    this.nameText = nameText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.cardLayout = cardLayout;
    this.brandText = brandText;
    this.ratingText = ratingText;
    this.badgeLayout = badgeLayout;
    this.productImage = productImage;
    this.discountText = discountText;
    this.quantityText = quantityText;
    this.unitText = unitText;
    this.stockText = stockText;
    this.prinoNix = prinoNix;
    this.secondaryBadge = secondaryBadge;
    this.promoMessage = promoMessage;
    this.deliveryText = deliveryText;
    this.footerLayout = footerLayout;
    this.availabilityText = availabilityText;
    this.tagText = tagText;
    this.favoriteButton = favoriteButton;
  }

  @NonNull
  public static ProductCardVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the registered default component, which may be null, to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCardVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.product_card_vertical_item and casts the result to this class, so that
    // resource must be the layout bound to ProductCardVerticalBinding.
    return ViewDataBinding.<ProductCardVerticalBinding>inflateInternal(inflater, R.layout.product_card_vertical_item,
      parent, attachToParent, component);
  }
}
