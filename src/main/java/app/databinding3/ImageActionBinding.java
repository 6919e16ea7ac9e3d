/*
 * Gives typed access to a logo ImageView, an action button, and title and subtitle texts from one
 * layout. The protected constructor forwards the component, root and tracked-field count to
 * ViewDataBinding, then stores each view in a final field. No data variables or factories are
 * declared.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import android.widget.ImageView;

public abstract class ImageActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, MafButton actionButton, MafTextView titleText,
      MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
