/*
 * Holds final references to a cart row's views: product and badge images, name, brand, price and
 * quantity texts, decrease and increase buttons, a selection checkbox, a progress bar, a divider
 * and a NumericalTextView total inside several layouts. The constructor gives ViewDataBinding the
 * binding component, root and observable-field count, then assigns each view argument to its
 * field. There are no bindable variables, so whoever holds the binding writes the row's values
 * into these views.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;

public abstract class CartItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final AppCompatImageButton decreaseButton;

  @NonNull
  public final MafTextView priceText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MafTextView nameText;

  @NonNull
  public final AppCompatImageButton increaseButton;

  @NonNull
  public final MafTextView quantityText;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatCheckBox selectCheckBox;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MafTextView brandText;

  /**
   * The only NumericalTextView in this row; every other text view here is a MafTextView.
   */
  @NonNull
  public final NumericalTextView totalText;

  /**
   * Positional arguments: decreaseButton precedes increaseButton and both are
   * AppCompatImageButton, so swapping them compiles but reverses the two controls. The two
   * LinearLayouts and the four MafTextViews carry the same risk within their types.
   */
  protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout quantityLayout, LinearLayout contentLayout, AppCompatCheckBox selectCheckBox,
      AppCompatImageView productImage, RelativeLayout priceLayout, AppCompatImageView badgeImage,
      MafTextView nameText, MafTextView priceText, MafTextView brandText, View dividerView,
      MafTextView quantityText, ProgressBar progressBar, AppCompatImageButton decreaseButton,
      AppCompatImageButton increaseButton, NumericalTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quantityLayout = quantityLayout;
    this.contentLayout = contentLayout;
    this.selectCheckBox = selectCheckBox;
    this.productImage = productImage;
    this.priceLayout = priceLayout;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.brandText = brandText;
    this.dividerView = dividerView;
    this.quantityText = quantityText;
    this.progressBar = progressBar;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.totalText = totalText;
  }
}
