/*
 * Holds fourteen views of a product card and thirty-three protected bindable fields, and supplies
 * static inflate factories for R.layout.video_ads_product_card_item. The views include currency
 * and second-part price texts, three NumericalTextView price and discount views, an image, an add
 * button and an AddRemoveProductViewV2. The three-argument inflate fills in DataBindingUtil's
 * default component and delegates to the four-argument one, which calls
 * ViewDataBinding.inflateInternal and returns the typed binding. Every bindable field is a
 * reference type, so each is null until assigned.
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
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;

import app.melsaren.MelsaRen;
import app.melsaren.SourceCallback;

public abstract class VideoAdsProductCardBinding extends ViewDataBinding {
  @NonNull
  public final AddRemoveProductViewV2 addRemoveView;

  @NonNull
  public final MafTextView finalPriceCurrencyText;

  @NonNull
  public final MafTextView finalPriceSecondPartText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final MafTextView priceText;

  @NonNull
  public final NumericalTextView originalPriceView;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final AppCompatImageButton addButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MafTextView badgeText;

  @NonNull
  public final NumericalTextView finalPriceView;

  @NonNull
  public final NumericalTextView discountView;

  @NonNull
  public final MafTextView unitText;

  @NonNull
  public final ConstraintLayout secondaryConstraintLayout;

  @Bindable
  protected MelsaRen offerContract;

  @Bindable
  protected String productId;

  @Bindable
  protected String productTitle;

  @Bindable
  protected String productImage;

  @Bindable
  protected String productBrand;

  @Bindable
  protected String productPrice;

  @Bindable
  protected String productOldPrice;

  @Bindable
  protected String productDiscount;

  @Bindable
  protected String productUnit;

  /**
   * quantity, stepSize and maxCount are boxed Integers that are null until set; arithmetic such as
   * quantity + stepSize throws NullPointerException on unboxing until both hold values.
   */
  @Bindable
  protected Integer quantity;

  /**
   * This and the other Boolean flags in this class are boxed and start null;
   * ViewDataBinding.safeUnbox turns null into false wherever a plain boolean is needed.
   */
  @Bindable
  protected Boolean inStock;

  @Bindable
  protected Boolean isSponsored;

  @Bindable
  protected Boolean isPromoted;

  @Bindable
  protected String videoUrl;

  @Bindable
  protected String thumbnailUrl;

  @Bindable
  protected Boolean isFavorite;

  @Bindable
  protected String adLabel;

  @Bindable
  protected String ctaText;

  @Bindable
  protected Boolean isLoading;

  @Bindable
  protected Boolean isCompact;

  @Bindable
  protected Boolean hasDivider;

  @Bindable
  protected Boolean isHighlighted;

  @Bindable
  protected String sku;

  @Bindable
  protected Boolean isAddable;

  @Bindable
  protected Boolean isRemovable;

  @Bindable
  protected Integer stepSize;

  @Bindable
  protected Integer maxCount;

  @Bindable
  protected Boolean showBadge;

  @Bindable
  protected Boolean showRating;

  /**
   * Same SingleSourceContract type as the contract field in ProductCardV2Binding.
   */
  @Bindable
  protected SingleSourceContract singleSource;

  @Bindable
  protected Boolean showPrice;

  @Bindable
  protected SourceCallback offerBadge;

  @Bindable
  protected Boolean showStock;

  /**
   * Arguments are positional, and addButton comes last although its field sits mid-list.
   * originalPriceView, finalPriceView and discountView are all NumericalTextView, so swapping any
   * of them compiles silently.
   */
  protected VideoAdsProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddRemoveProductViewV2 addRemoveView, MafTextView finalPriceCurrencyText, MafTextView finalPriceSecondPartText,
      ConstraintLayout cardLayout, MafTextView priceText, NumericalTextView originalPriceView,
      LinearLayout priceContainer, AppCompatImageView imageView, MafTextView badgeText,
      NumericalTextView finalPriceView, NumericalTextView discountView, MafTextView unitText,
      ConstraintLayout secondaryConstraintLayout, AppCompatImageButton addButton) {
    // ViewDataBinding's constructor runs before any view field is assigned, so every field below
    // is still null during it.
    super(_bindingComponent, _root, _localFieldCount);
    this.addRemoveView = addRemoveView;
    this.finalPriceCurrencyText = finalPriceCurrencyText;
    this.finalPriceSecondPartText = finalPriceSecondPartText;
    this.cardLayout = cardLayout;
    this.priceText = priceText;
    this.originalPriceView = originalPriceView;
    this.priceContainer = priceContainer;
    this.imageView = imageView;
    this.badgeText = badgeText;
    this.finalPriceView = finalPriceView;
    this.discountView = discountView;
    this.unitText = unitText;
    this.secondaryConstraintLayout = secondaryConstraintLayout;
    // Assigned last because addButton is the final constructor argument, even though its field is
    // declared mid-list.
    this.addButton = addButton;
  }

  @NonNull
  public static VideoAdsProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component set through DataBindingUtil.setDefaultComponent, this passes null as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated in favour of the three-argument form; the supplied component is still handed
   * to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static VideoAdsProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the card and, when attachToRoot is true, becomes its parent;
    // the returned binding's public fields then refer to the inflated views.
    return ViewDataBinding.<VideoAdsProductCardBinding>inflateInternal(inflater, R.layout.video_ads_product_card_item, root, attachToRoot, component);
  }
}
