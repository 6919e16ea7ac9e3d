/*
 * Declares the views of a similar-item product card, namely price, title and subtitle labels, an
 * image, a ComposeView and an OOSSimilarItemView, along with protected fields for its data. View
 * references are fixed at construction; the data fields are left to a concrete subclass, which
 * receives most of them through the abstract setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import app.melsaren.MelsaRen;

import com.jalladex.carrefouruae.feature.product.list.view.custom.OOSSimilarItemView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;

import carousel.StockInfo;

import java.util.List;

public abstract class OosSimilarItemBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView priceLabel;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final OOSSimilarItemView similarItemView;

  @NonNull
  public final MafTextView titleLabel;

  @NonNull
  public final MafTextView subtitleLabel;

  /**
   * Typed as MelsaRen despite the name. It is set through setPrice.
   */
  protected MelsaRen price;

  protected String productName;

  protected String brand;

  /**
   * showPrice and showBadge are boxed Booleans, so each may be null as well as true or false;
   * unboxing a null throws.
   */
  protected Boolean showPrice;

  protected StockInfo availability;

  protected Boolean showBadge;

  protected List<SingleSourceContract> sources;

  /**
   * priceLabel, titleLabel and subtitleLabel are all MafTextView, so swapping them in a call still
   * compiles but binds the wrong labels.
   */
  protected OosSimilarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView priceLabel, ComposeView composeView, ImageView imageView,
      OOSSimilarItemView similarItemView, MafTextView titleLabel, MafTextView subtitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
    this.composeView = composeView;
    this.imageView = imageView;
    this.similarItemView = similarItemView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
  }

  public abstract void setPrice(@Nullable MelsaRen price);

  public abstract void setProductName(@Nullable String productName);

  public abstract void setBrand(@Nullable String brand);

  public abstract void setShowPrice(@Nullable Boolean showPrice);

  public abstract void setShowBadge(@Nullable Boolean showBadge);

  public abstract void setSources(@Nullable List<SingleSourceContract> sources);
}
