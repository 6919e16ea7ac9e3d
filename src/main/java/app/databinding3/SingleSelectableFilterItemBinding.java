/*
 * Binds a single-selectable filter row made of one LinearSelectableFilterItemView, with a bindable
 * LinearSelectableFilter variable. The inflate pair creates it from
 * R.layout.item_filter_single_selectable. setFilter is abstract and left to a subclass, while
 * getFilter reads back the protected mFilter field.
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
import com.jalladex.carrefouruae.feature.product.filters.redesign.LinearSelectableFilter;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.LinearSelectableFilterItemView;

public abstract class SingleSelectableFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearSelectableFilterItemView filterItemView;

  @Bindable
  protected LinearSelectableFilter mFilter;

  protected SingleSelectableFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearSelectableFilterItemView filterItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterItemView = filterItemView;
  }

  /**
   * The parameter is Nullable, so callers may pass null.
   */
  public abstract void setFilter(@Nullable LinearSelectableFilter filter);

  /**
   * Returns the field itself, so it gives null until mFilter is assigned and reflects any later
   * assignment; nothing is copied.
   */
  @Nullable
  public LinearSelectableFilter getFilter() {
    return mFilter;
  }

  @NonNull
  public static SingleSelectableFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the registered default component, which may be null, on to the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleSelectableFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Casts the inflated binding to this class, so R.layout.item_filter_single_selectable must be
    // the layout bound to SingleSelectableFilterItemBinding.
    return ViewDataBinding.<SingleSelectableFilterItemBinding>inflateInternal(inflater, R.layout.item_filter_single_selectable,
      parent, attachToParent, component);
  }
}
