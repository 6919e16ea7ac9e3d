/*
 * Holds the single image view of a layout as a final field, set once by a subclass through the
 * protected constructor and read directly by callers.
 */
package app.elbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  protected AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
