/*
 * Holds an image, price, subtitle and title texts, and an action button for one row layout. The
 * protected constructor assigns them after the ViewDataBinding setup.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProductRowBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final MafTextView priceText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView titleText;

  /**
   * priceText comes before actionButton here but after it in the field order. The three
   * MafTextView slots accept each other's arguments.
   */
  protected ProductRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MafTextView priceText, MafButton actionButton,
      MafTextView subtitleText, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
