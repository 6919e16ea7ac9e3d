/*
 * Holds the five views of a card layout: a root LinearLayout, a CardView, an icon image, and title
 * and subtitle texts. The protected constructor stores them once after the ViewDataBinding setup.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class IconCardBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  /**
   * rootLayout comes before iconImage here, the reverse of the field order. titleText and
   * subtitleText share a type, so swapping them still compiles.
   */
  protected IconCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, AppCompatImageView iconImage, CardView cardView,
      MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
