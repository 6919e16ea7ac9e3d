/*
 * Holds the views of a product gallery and summary block: an image pager with a worm dots
 * indicator, price and stock texts, share and wish icons, and a thumbnail strip. Four protected
 * slots carry a favorite flag, an image model, a product contract and a detail view model, but no
 * setters or getters for them are declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import productdetail.viewmodel.ProductDetailViewModel;
import product.ProductImageModel;

public abstract class ProductGalleryBinding extends ViewDataBinding {
  public final MafTextView titleText;

  public final RelativeLayout galleryContainer;

  public final ImageView mainImage;

  public final AppCompatImageView zoomButton;

  public final WormDotsIndicator dotsIndicator;

  public final ViewPager galleryPager;

  /**
   * priceText through deliveryText are eight MafTextView parameters in a row, so argument order
   * alone decides which view shows the price and which shows the stock.
   */
  public final MafTextView priceText;

  public final MafTextView oldPriceText;

  public final MafTextView discountText;

  public final MafTextView brandText;

  public final MafTextView ratingText;

  public final MafTextView stockText;

  public final MafTextView sellerText;

  public final MafTextView deliveryText;

  public final ImageView shareIcon;

  public final ImageView wishIcon;

  public final LinearLayout thumbnailList;

  /**
   * A boxed Boolean, so it starts null rather than false, and unboxing it while it is null throws
   * NullPointerException.
   */
  protected Boolean favorite;

  protected ProductImageModel productDetails;

  protected ProductContract productContract;

  protected ProductDetailViewModel viewState;

  /**
   * Passes the binding basics to ViewDataBinding, then stores seventeen views; none of the four
   * data slots is set here.
   */
  protected ProductGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleText, RelativeLayout galleryContainer, ImageView mainImage,
      AppCompatImageView zoomButton, WormDotsIndicator dotsIndicator, ViewPager galleryPager,
      MafTextView priceText, MafTextView oldPriceText, MafTextView discountText,
      MafTextView brandText, MafTextView ratingText, MafTextView stockText, MafTextView sellerText,
      MafTextView deliveryText, ImageView shareIcon, ImageView wishIcon,
      LinearLayout thumbnailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.galleryContainer = galleryContainer;
    this.mainImage = mainImage;
    this.zoomButton = zoomButton;
    this.dotsIndicator = dotsIndicator;
    this.galleryPager = galleryPager;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.brandText = brandText;
    this.ratingText = ratingText;
    this.stockText = stockText;
    this.sellerText = sellerText;
    this.deliveryText = deliveryText;
    this.shareIcon = shareIcon;
    this.wishIcon = wishIcon;
    this.thumbnailList = thumbnailList;
  }
}
