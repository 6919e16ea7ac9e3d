/*
 * Declares the image view of the discover image layout and inflates that layout into a binding of
 * this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;

public abstract class DiscoverImageBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  protected DiscoverImageBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static DiscoverImageBase inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverImageBase inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself. The cast succeeds only if the layout's binding class extends this one.
    return (DiscoverImageBase)ViewDataBinding.inflateInternal(inflater, R.layout.scng_discover_image_view, null, false, bindingComponent);
  }
}
