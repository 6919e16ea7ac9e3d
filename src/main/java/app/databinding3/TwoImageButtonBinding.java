/*
 * Stores two images, title and subtitle texts, and an action button for one layout. The protected
 * constructor assigns them once after the ViewDataBinding setup.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TwoImageButtonBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final MafTextView titleText;

  /**
   * bottomImage and topImage are both ImageView and come first and second. Reversing them compiles
   * and puts each image in the other's field.
   */
  protected TwoImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomImage, ImageView topImage, MafTextView subtitleText, MafButton actionButton,
      MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImage = bottomImage;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.topImage = topImage;
    this.titleText = titleText;
  }
}
