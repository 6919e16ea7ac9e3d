/*
 * Exposes the six views of the cms_recycler_view_with_muti_categories layout as public final
 * fields and offers static ways to get a binding for it. Every inflate overload ends in
 * inflateInternal with that layout id, and the bind overloads ask the data binding mapper for the
 * binding of a view that already exists. Overloads without a component argument use the default
 * component from DataBindingUtil. A concrete subclass supplies the views through the protected
 * constructor.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

/**
 * Holds the views of cms_recycler_view_with_muti_categories: a carousel with a row of category chips above its products.
 */
public abstract class CmsCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cmsIcon;

  @NonNull
  public final MafTextView cmsTitleTextView;

  @NonNull
  public final MafTextView cmsSeeAllTextView;

  @NonNull
  public final RecyclerView cmsCategoriesRecyclerView;

  @NonNull
  public final RecyclerView cmsRecyclerView;

  @NonNull
  public final FrameLayout shimmerView;

  /**
   * Stores each view as given, so the subclass must pass them in this parameter order.
   */
  protected CmsCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cmsIcon, MafTextView cmsTitleTextView, MafTextView cmsSeeAllTextView, RecyclerView cmsCategoriesRecyclerView, RecyclerView cmsRecyclerView, FrameLayout shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsIcon = cmsIcon;
    this.cmsTitleTextView = cmsTitleTextView;
    this.cmsSeeAllTextView = cmsSeeAllTextView;
    this.cmsCategoriesRecyclerView = cmsCategoriesRecyclerView;
    this.cmsRecyclerView = cmsRecyclerView;
    this.shimmerView = shimmerView;
  }

  @NonNull
  public static CmsCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view takes its layout parameters from root; with attachToRoot true it is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CmsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated with a null root and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and goes to inflateInternal unchanged.
    return ViewDataBinding.<CmsCategoriesBinding>inflateInternal(inflater, R.layout.cms_recycler_view_with_muti_categories, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CmsCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CmsCategoriesBinding>inflateInternal(inflater, R.layout.cms_recycler_view_with_muti_categories, null, false, component);
  }

  public static CmsCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the binding class by layout id, and the cast assumes it returns this type.
    return (CmsCategoriesBinding)bind(component, view, R.layout.cms_recycler_view_with_muti_categories);
  }
}
