/*
 * Holds typed references to the ten views of one layout: an AddRemoveProductInCartView, an image,
 * a progress bar, a divider, title, price and quantity texts, and three LinearLayouts. The
 * protected constructor first hands the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductInCartView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AddRemoveCartItemBinding extends ViewDataBinding {

  @NonNull
  public final AddRemoveProductInCartView addRemoveView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MafTextView priceText;

  @NonNull
  public final MafTextView quantityText;

  @NonNull
  public final MafTextView titleText;

  /**
   * Parameter order differs from the fields: contentLayout comes last, and dividerView follows
   * imageView. The three LinearLayout and three MafTextView slots accept each other's arguments,
   * and dividerView takes any View, so a swap compiles but wires the wrong view.
   */
  protected AddRemoveCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddRemoveProductInCartView addRemoveView, LinearLayout actionLayout,
      LinearLayout footerLayout, AppCompatImageView imageView, View dividerView,
      ProgressBar progressBar, MafTextView priceText, MafTextView quantityText,
      MafTextView titleText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRemoveView = addRemoveView;
    this.actionLayout = actionLayout;
    this.dividerView = dividerView;
    this.footerLayout = footerLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.titleText = titleText;
  }
}
