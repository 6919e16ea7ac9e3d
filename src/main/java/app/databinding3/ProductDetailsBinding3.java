/*
 * Subclasses receive the four selectors as nested bindings, each with its own views, alongside the
 * title and price text views and an action LinearLayout. Callers push state through
 * setProductContract and setLoading, which subclasses implement by storing the value in the
 * matching protected field and binding from it.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding3.product.ProductImageModel;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base binding for the product details section. It holds four included TwoTextBinding3 selectors, price texts,
 * and three variables for subclasses to bind.
 */
public abstract class ProductDetailsBinding3 extends ViewDataBinding {
  @NonNull
  public final TwoTextBinding3 sizeSelector;

  @NonNull
  public final TwoTextBinding3 colorSelector;

  @NonNull
  public final TwoTextBinding3 quantitySelector;

  @NonNull
  public final TwoTextBinding3 brandSelector;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView priceText;

  @NonNull
  public final MafTextView oldPriceText;

  @NonNull
  public final MafTextView unitText;

  @NonNull
  public final LinearLayout actionLayout;

  protected ProductContract mProductContract;

  /**
   * A boxed Boolean, so it can be null as well as true or false; a subclass must check for null
   * before unboxing it, or the unboxing throws.
   */
  protected Boolean mLoading;

  protected ProductImageModel mProductViewModel;

  /**
   * The four TwoTextBinding3 parameters share a type, so their order alone decides which nested
   * binding becomes size, color, quantity or brand.
   */
  protected ProductDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TwoTextBinding3 sizeSelector, TwoTextBinding3 colorSelector,
      TwoTextBinding3 quantitySelector, TwoTextBinding3 brandSelector, MafTextView titleText,
      MafTextView priceText, MafTextView oldPriceText, MafTextView unitText,
      LinearLayout actionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sizeSelector = sizeSelector;
    this.colorSelector = colorSelector;
    this.quantitySelector = quantitySelector;
    this.brandSelector = brandSelector;
    this.titleText = titleText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.unitText = unitText;
    this.actionLayout = actionLayout;
  }

  public abstract void setProductContract(@Nullable ProductContract productContract);

  /**
   * Accepts null, matching the boxed mLoading field it feeds.
   */
  public abstract void setLoading(@Nullable Boolean loading);
}
