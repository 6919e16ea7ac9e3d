/*
 * Holds the views of an offer item (nine MafTextView labels, an image, two LinearLayouts and an
 * AddRemoveProductInCartView) along with two bindable variables, a MainOfferContract offer and a
 * String label. The constructor forwards the base arguments to ViewDataBinding, then assigns each
 * view. setOffer is abstract, so a concrete subclass turns a new offer into view content.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductInCartView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.persistence.data.product.contract.MainOfferContract;

public abstract class MainOfferItemBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView priceText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final MafTextView badgeText;

  @NonNull
  public final MafTextView stockText;

  @NonNull
  public final MafTextView ratingText;

  @NonNull
  public final AddRemoveProductInCartView addRemoveView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MafTextView unitText;

  @NonNull
  public final MafTextView infoText;

  @NonNull
  public final MafTextView oldPriceText;

  @NonNull
  public final MafTextView nameText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final MafTextView discountText;

  @Bindable
  protected MainOfferContract offer;

  @Bindable
  protected String offerLabel;

  /**
   * The nine MafTextView parameters are interchangeable to the compiler. Passing priceText and
   * oldPriceText in swapped positions compiles, yet it would make each field refer to the other's
   * view, so keep the order matching the assignments.
   */
  protected MainOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddRemoveProductInCartView addRemoveView, MafTextView nameText, MafTextView priceText,
      MafTextView oldPriceText, MafTextView discountText, MafTextView unitText,
      MafTextView ratingText, MafTextView badgeText, LinearLayout detailsLayout,
      AppCompatImageView imageView, LinearLayout actionLayout, MafTextView infoText,
      MafTextView stockText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRemoveView = addRemoveView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.unitText = unitText;
    this.ratingText = ratingText;
    this.badgeText = badgeText;
    this.detailsLayout = detailsLayout;
    this.imageView = imageView;
    this.actionLayout = actionLayout;
    this.infoText = infoText;
    this.stockText = stockText;
  }

  /**
   * Declared nullable, so passing null is allowed; the implementing subclass decides what the
   * views show in that case.
   */
  public abstract void setOffer(@Nullable MainOfferContract offer);
}
