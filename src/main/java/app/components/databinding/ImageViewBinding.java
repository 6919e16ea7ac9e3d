/*
 * Exposes one image view as a public final field, set once by the protected constructor after the
 * other arguments are passed on to ViewDataBinding.
 */
package app.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  protected ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
