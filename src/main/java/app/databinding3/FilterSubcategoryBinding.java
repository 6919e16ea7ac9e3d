/*
 * Binds the filter-subcategory layout: a ConstraintLayout root with a Flow helper, a header, a
 * subcategory RecyclerView, a divider and five text views. Callers normally use the three-argument
 * inflate. It fills in the default DataBindingComponent and delegates to the four-argument
 * overload, which has ViewDataBinding.inflateInternal inflate R.layout.view_filter_subcategory and
 * returns the result typed as this class. The inflated views reach the final fields through the
 * protected constructor.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class FilterSubcategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Flow chipFlow;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView subcategoryList;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView countText;

  @NonNull
  public final MafTextView clearText;

  @NonNull
  public final MafTextView applyText;

  @NonNull
  public final MafTextView resetText;

  /**
   * The five MafTextView arguments (titleText, countText, clearText, applyText, resetText) are
   * matched by position only, so their order must follow the fields.
   */
  protected FilterSubcategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Flow chipFlow, RelativeLayout headerLayout,
      RecyclerView subcategoryList, View dividerView, MafTextView titleText, MafTextView countText,
      MafTextView clearText, MafTextView applyText, MafTextView resetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.chipFlow = chipFlow;
    this.headerLayout = headerLayout;
    this.subcategoryList = subcategoryList;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.countText = countText;
    this.clearText = clearText;
    this.applyText = applyText;
    this.resetText = resetText;
  }

  /**
   * Follows LayoutInflater rules: when attachToParent is true, the inflated root is added to
   * parent; when it is false, a non-null parent only supplies layout params for the root.
   */
  @NonNull
  public static FilterSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns whatever component was registered through
    // DataBindingUtil.setDefaultComponent, or null if none was set. That value is passed on
    // unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument casts the inflated binding to this class, so this layout resource
    // must be the one bound to FilterSubcategoryBinding.
    return ViewDataBinding.<FilterSubcategoryBinding>inflateInternal(inflater, R.layout.view_filter_subcategory,
      parent, attachToParent, component);
  }
}
