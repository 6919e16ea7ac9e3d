/*
 * Declares the view handles for a square MaterialCardView holding one image; the constructor
 * builds the base ViewDataBinding, then stores the image and the card in final fields, in that
 * parameter order.
 */
package app.instore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialCardView squareCard;

  protected MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, MaterialCardView squareCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.squareCard = squareCard;
  }
}
