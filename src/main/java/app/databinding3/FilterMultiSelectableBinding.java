/*
 * Binds one selectable filter cell: a GridSelectableFilterItemView plus the GridSelectableFilter
 * it shows. The static inflate pair builds the binding from item_filter_multi_selectable, and
 * callers then pass a filter through setFilter, which is abstract here.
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
import com.jalladex.carrefouruae.feature.product.filters.redesign.GridSelectableFilter;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.GridSelectableFilterItemView;

public abstract class FilterMultiSelectableBinding extends ViewDataBinding {
  @NonNull
  public final GridSelectableFilterItemView itemView;

  @Bindable
  protected GridSelectableFilter filter;

  protected FilterMultiSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridSelectableFilterItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static FilterMultiSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMultiSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_multi_selectable, root, attachToRoot, component);
  }

  public abstract void setFilter(@Nullable GridSelectableFilter filter);
}
