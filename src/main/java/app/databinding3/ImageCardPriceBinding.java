/*
 * Keeps references to an image, a CardView and three text views of a card layout: price, subtitle
 * and title. It declares no bindable variables, so it only offers access to views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ImageCardPriceBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MafTextView priceText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView titleText;

  /**
   * The three MafTextView parameters are interchangeable to the compiler, so keep them in the
   * order price, subtitle, title.
   */
  protected ImageCardPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage, CardView cardView, MafTextView priceText, MafTextView subtitleText,
      MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cardView = cardView;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
