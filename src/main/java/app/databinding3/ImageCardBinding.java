/*
 * Exposes an image and the CardView around it for a layout with no data variables; the constructor
 * only stores the views its subclass passes, in the order image, card.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final CardView iconCard;

  protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, CardView iconCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.iconCard = iconCard;
  }
}
