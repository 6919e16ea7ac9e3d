/*
 * Declares the binding for R.layout.layout_brand_item and exposes its one image view. Two static
 * factories inflate that layout and return its binding; the three-argument form forwards to the
 * four-argument one with DataBindingUtil's default binding component.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

public abstract class BrandItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView brandsImage;

  protected BrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView brandsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandsImage = brandsImage;
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout into parent, adding it only when attachToParent is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<BrandItemBinding>inflateInternal(inflater, R.layout.layout_brand_item, parent, attachToParent, component);
  }
}
