/*
 * Declares the binding for R.layout.layout_three_monetization_item, with its one image view and
 * static factories that inflate the layout. The three-argument inflate supplies DataBindingUtil's
 * default component to the four-argument one, which is annotated deprecated.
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

public abstract class ThreeMonetizationItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  protected ThreeMonetizationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ThreeMonetizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMonetizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Returns the binding created for the inflated layout, typed as this class. When
    // attachToParent is false, the root is not added to parent.
    return ViewDataBinding.<ThreeMonetizationItemBinding>inflateInternal(inflater, R.layout.layout_three_monetization_item, parent, attachToParent, component);
  }
}
