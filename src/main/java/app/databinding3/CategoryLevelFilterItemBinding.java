/*
 * Abstract data binding for a category-level filter row that holds the row's one custom level view
 * and a bindable category value. Its static inflate methods create the concrete binding from the
 * item_filter_category_level layout, and setCategory is implemented by that concrete subclass.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.CategoryLevelFilterItemView;

public abstract class CategoryLevelFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final CategoryLevelFilterItemView levelView;

  /**
   * Value read by the layout's expressions; protected so the subclass's setCategory can write it,
   * and it may be null.
   */
  @Bindable
  protected CategoryFilter mCategory;

  protected CategoryLevelFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CategoryLevelFilterItemView levelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelView = levelView;
  }

  public abstract void setCategory(@Nullable CategoryFilter category);

  @NonNull
  public static CategoryLevelFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which is null unless one was set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryLevelFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout, adds it to root only when attachToRoot is true,
    // otherwise uses root just for layout parameters, and returns the binding cast to this type.
    return ViewDataBinding.<CategoryLevelFilterItemBinding>inflateInternal(inflater, R.layout.item_filter_category_level, root, attachToRoot, component);
  }
}
