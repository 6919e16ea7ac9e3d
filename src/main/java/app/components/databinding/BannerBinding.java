/*
 * Holds final, typed references to a banner layout's image view and its containing layout, so
 * callers reach them without id lookups; a subclass resolves both views and passes them in.
 */
package app.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final ConstraintLayout container;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerImage, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.container = container;
  }
}
