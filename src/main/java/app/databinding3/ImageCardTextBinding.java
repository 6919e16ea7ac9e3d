/*
 * Holds an image, a card container, a title text and a subtitle text, plus a bindable Boolean
 * visible. No setter or getter is declared for it here, so only a subclass can read or change it.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ImageCardTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  /**
   * Boxed Boolean, so it is null until a value is set; code reading it must not unbox it without a
   * null check.
   */
  @Bindable
  protected Boolean visible;

  protected ImageCardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, CardView cardContainer, MafTextView titleText,
      MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.cardContainer = cardContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
