/*
 * Holds the single item view of a filter-category row and a bindable CategoryFilter. Both static
 * inflate methods build it from R.layout.item_filter_category, and setFilter is left for the
 * subclass to store the filter and update the view.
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
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.CategoryFilterItemView;

public abstract class FilterCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final CategoryFilterItemView itemView;

  @Bindable
  protected CategoryFilter categoryFilter;

  protected FilterCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryFilterItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  /**
   * Shortcut that passes DataBindingUtil's default component, so callers need not supply one; that
   * component is null unless the app has set one.
   */
  @NonNull
  public static FilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<FilterCategoryItemBinding>inflateInternal(inflater, R.layout.item_filter_category, root, attachToRoot, component);
  }

  /**
   * The parameter is typed CategoryFilter like the categoryFilter field, but the setter's name
   * differs; the subclass decides how the value reaches the field and the view.
   */
  public abstract void setFilter(@Nullable CategoryFilter categoryFilter);
}
