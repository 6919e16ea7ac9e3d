/*
 * Exposes the views of the cms_recycler_view layout as public final fields. This includes its
 * ConstraintLayout root as rootLayout, so callers reach the root through the same binding as the
 * icon, title, see-all and list views. Static inflate overloads inflate that layout by id through
 * inflateInternal, and the bind overloads return the binding for a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

/**
 * Holds the views of cms_recycler_view: a CMS section with its icon, title, see-all link and list.
 */
public abstract class CmsRecyclerSectionBinding extends ViewDataBinding {
  /**
   * Filled from slot 0, the layout's root, so it refers to the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView cmsIcon;

  @NonNull
  public final MafTextView cmsTitleTextView;

  @NonNull
  public final MafTextView cmsSeeAllTextView;

  @NonNull
  public final RecyclerView cmsRecyclerView;

  protected CmsRecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView cmsIcon, MafTextView cmsTitleTextView, MafTextView cmsSeeAllTextView, RecyclerView cmsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cmsIcon = cmsIcon;
    this.cmsTitleTextView = cmsTitleTextView;
    this.cmsSeeAllTextView = cmsSeeAllTextView;
    this.cmsRecyclerView = cmsRecyclerView;
  }

  @NonNull
  public static CmsRecyclerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters; attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CmsRecyclerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsRecyclerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsRecyclerSectionBinding>inflateInternal(inflater, R.layout.cms_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CmsRecyclerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // component is passed to inflateInternal unchanged, null included.
    return ViewDataBinding.<CmsRecyclerSectionBinding>inflateInternal(inflater, R.layout.cms_recycler_view, null, false, component);
  }

  public static CmsRecyclerSectionBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsRecyclerSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns this type for this layout id.
    return (CmsRecyclerSectionBinding)bind(component, view, R.layout.cms_recycler_view);
  }
}
