/*
 * Wraps a layout holding one LinearSelectableFilterItemView and binds one LinearSelectableFilter
 * variable. The abstract setFilter, implemented by a subclass, is the write path, and getFilter
 * reads the stored field back. The static inflate pair inflates
 * R.layout.item_filter_category_level_single_selectable, with the shorter overload filling in the
 * default binding component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.filters.redesign.LinearSelectableFilter;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.LinearSelectableFilterItemView;

public abstract class LinearSelectableFilterItemBinding extends ViewDataBinding {

  @NonNull
  public final LinearSelectableFilterItemView itemView;

  /**
   * getFilter returns this field as it is, so the result reflects whatever the subclass's
   * setFilter stored, or null before any value is set.
   */
  protected LinearSelectableFilter mFilter;

  protected LinearSelectableFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearSelectableFilterItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  public abstract void setFilter(@Nullable LinearSelectableFilter filter);

  @Nullable
  public LinearSelectableFilter getFilter() {
    return mFilter;
  }

  @NonNull
  public static LinearSelectableFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LinearSelectableFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this class. The
    // component argument may be null.
    return ViewDataBinding.<LinearSelectableFilterItemBinding>inflateInternal(inflater, R.layout.item_filter_category_level_single_selectable, root, attachToRoot, component);
  }
}
