/*
 * Declares the image, header and description views of the discover image body layout and inflates
 * that layout into this type.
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
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class DiscoverImageBodyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MafTextView descriptionText;

  @NonNull
  public final MafTextView headerText;

  /**
   * Parameter order is image, description, header; the subclass fills them from slots 3, 2 and 1.
   */
  protected DiscoverImageBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, MafTextView descriptionText, MafTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
  }

  @NonNull
  public static DiscoverImageBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverImageBodyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated detached from any parent. The layout must produce a binding of this type, or the
    // cast throws.
    return (DiscoverImageBodyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scng_discover_image_body_view, null, false, bindingComponent);
  }
}
