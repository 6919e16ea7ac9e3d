/*
 * Holds an AppCompatImageView and a ConstraintLayout container for a layout; a subclass passes
 * both in after the root and field count, and neither reference changes after construction.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageConstraintBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout container;

  protected ImageConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
  }
}
