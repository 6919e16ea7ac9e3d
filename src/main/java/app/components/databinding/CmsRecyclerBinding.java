/*
 * Exposes the six views of the cms_recycler_view_without_padding layout as public final fields;
 * the sponsored title is typed as a plain TextView. The static inflate overloads inflate that
 * layout through inflateInternal. The bind overloads fetch the binding for a view already inflated
 * from it. Overloads without a component use DataBindingUtil's default component, which can be
 * null if none was set. The protected constructor only stores the views that a subclass passes.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

/**
 * Holds the views of cms_recycler_view_without_padding: a CMS carousel with its icon, title, see-all link, list and loading shimmer.
 */
public abstract class CmsRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cmsIcon;

  @NonNull
  public final MafTextView cmsTitleTextView;

  @NonNull
  public final MafTextView cmsSeeAllTextView;

  /**
   * A plain TextView, unlike the two title views above.
   */
  @NonNull
  public final TextView sponsoredTitle;

  @NonNull
  public final RecyclerView cmsRecyclerView;

  @NonNull
  public final FrameLayout shimmerView;

  protected CmsRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cmsIcon, MafTextView cmsTitleTextView, MafTextView cmsSeeAllTextView, TextView sponsoredTitle, RecyclerView cmsRecyclerView, FrameLayout shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsIcon = cmsIcon;
    this.cmsTitleTextView = cmsTitleTextView;
    this.cmsSeeAllTextView = cmsSeeAllTextView;
    this.sponsoredTitle = sponsoredTitle;
    this.cmsRecyclerView = cmsRecyclerView;
    this.shimmerView = shimmerView;
  }

  @NonNull
  public static CmsRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Even with attachToRoot false, the view takes its layout parameters from root when root is
    // not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CmsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view with no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsRecyclerBinding>inflateInternal(inflater, R.layout.cms_recycler_view_without_padding, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CmsRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null root and no attaching.
    return ViewDataBinding.<CmsRecyclerBinding>inflateInternal(inflater, R.layout.cms_recycler_view_without_padding, null, false, component);
  }

  public static CmsRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result comes from the mapper for this layout id and is cast to this type.
    return (CmsRecyclerBinding)bind(component, view, R.layout.cms_recycler_view_without_padding);
  }
}
