/*
 * Holds one SubCategoriesItemView for a filter list item and a SubCategoryFilter variable.
 * setSubCategoryFilter is implemented by a subclass that stores the value in mSubCategoryFilter,
 * and getSubCategoryFilter returns whatever was last stored. The inflate methods build the binding
 * from R.layout.item_filter_subcategory.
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
import com.jalladex.carrefouruae.feature.product.filters.redesign.SubCategoryFilter;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.SubCategoriesItemView;

public abstract class SubCategoryFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final SubCategoriesItemView itemView;

  /**
   * Null until a subclass's setter stores a filter, and the setter also accepts null.
   */
  protected SubCategoryFilter mSubCategoryFilter;

  protected SubCategoryFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubCategoriesItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  public abstract void setSubCategoryFilter(@Nullable SubCategoryFilter subCategoryFilter);

  @Nullable
  public SubCategoryFilter getSubCategoryFilter() {
    // Returns the last value that was stored, or null if none has been set.
    return mSubCategoryFilter;
  }

  @NonNull
  public static SubCategoryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubCategoryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent is used only for layout parameters, which suits
    // adapter rows that the list attaches later.
    return ViewDataBinding.<SubCategoryFilterItemBinding>inflateInternal(inflater, R.layout.item_filter_subcategory, root, attachToRoot, component);
  }
}
