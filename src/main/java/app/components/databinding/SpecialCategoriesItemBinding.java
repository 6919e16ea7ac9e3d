/*
 * Exposes the seven views of special_categories_item: the root, the large image, the large text
 * and four small text views. It also provides static inflate and bind methods. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with this layout's id.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

/**
 * Holds the views of special_categories_item: a large category tile with its name and four
 * sub-category tiles.
 */
public abstract class SpecialCategoriesItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSpecialCategories;

  @NonNull
  public final ImageView specialCategoryLargeImage;

  @NonNull
  public final TextView specialCategoryLargeText;

  @NonNull
  public final TextView specialCategoryTextOne;

  @NonNull
  public final TextView specialCategoryTextTwo;

  @NonNull
  public final TextView specialCategoryTextThree;

  @NonNull
  public final TextView specialCategoryTextFour;

  /**
   * The arguments must arrive in the order the fields are declared. Swapping two text views would
   * swap which name appears where, because all five share the TextView type and the compiler
   * cannot catch the mix-up.
   */
  protected SpecialCategoriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clSpecialCategories, ImageView specialCategoryLargeImage, TextView specialCategoryLargeText, TextView specialCategoryTextOne, TextView specialCategoryTextTwo, TextView specialCategoryTextThree, TextView specialCategoryTextFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSpecialCategories = clSpecialCategories;
    this.specialCategoryLargeImage = specialCategoryLargeImage;
    this.specialCategoryLargeText = specialCategoryLargeText;
    this.specialCategoryTextOne = specialCategoryTextOne;
    this.specialCategoryTextTwo = specialCategoryTextTwo;
    this.specialCategoryTextThree = specialCategoryTextThree;
    this.specialCategoryTextFour = specialCategoryTextFour;
  }

  @NonNull
  public static SpecialCategoriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root. Otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpecialCategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the root view into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecialCategoriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpecialCategoriesItemBinding>inflateInternal(inflater, R.layout.special_categories_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpecialCategoriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Produces a detached root by passing a null parent and attachToRoot false.
    return ViewDataBinding.<SpecialCategoriesItemBinding>inflateInternal(inflater, R.layout.special_categories_item, null, false, component);
  }

  public static SpecialCategoriesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialCategoriesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, finding its existing children rather than
    // creating new ones.
    return (SpecialCategoriesItemBinding)bind(component, view, R.layout.special_categories_item);
  }
}
