/*
 * Stores three view handles for a layout with no data variables: an image, a FrameLayout container
 * and a title text. Callers change the views through these final fields, and nothing here inflates
 * the layout.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ImageFrameTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MafTextView titleText;

  protected ImageFrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, FrameLayout container, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.titleText = titleText;
  }
}
