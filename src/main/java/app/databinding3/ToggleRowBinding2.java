/*
 * Holds the views of a row with a CardView, a Switch, a ResizableImageView, title, subtitle,
 * description and price texts, and top and bottom RelativeLayouts. The protected constructor hands
 * the root to ViewDataBinding, then assigns all nine final fields once. The class declares no
 * variables.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.util.ui.ResizableImageView;

public abstract class ToggleRowBinding2 extends ViewDataBinding {

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MafTextView descriptionText;

  @NonNull
  public final MafTextView priceText;

  @NonNull
  public final ResizableImageView resizableImage;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final MafTextView titleText;

  /**
   * cardView is the last parameter but is assigned second. topLayout and bottomLayout share a
   * type, as do the four MafTextView slots, so swaps within those groups compile and put views in
   * the wrong fields.
   */
  protected ToggleRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomLayout, RelativeLayout topLayout, ResizableImageView resizableImage,
      MafTextView descriptionText, MafTextView priceText, MafTextView subtitleText,
      MafTextView titleText, Switch toggleSwitch, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cardView = cardView;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.resizableImage = resizableImage;
    this.subtitleText = subtitleText;
    this.toggleSwitch = toggleSwitch;
    this.topLayout = topLayout;
    this.titleText = titleText;
  }
}
