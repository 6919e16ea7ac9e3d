/*
 * Exposes the views of the layout_google_ads_monetization_item layout as public final fields: a
 * header icon, two text views and the adViewHolder image view. The static inflate overloads
 * inflate that layout through inflateInternal, and the bind overloads obtain the binding for a
 * view already inflated from it. Overloads without a component argument use DataBindingUtil's
 * default component. The protected constructor stores, in parameter order, what a subclass passes.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

/**
 * Holds the views of layout_google_ads_monetization_item: the carousel header (title, icon, see-all link) over one ad image.
 */
public abstract class CmsTitleWithAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cmsIcon;

  @NonNull
  public final MafTextView cmsTitleTextView;

  @NonNull
  public final MafTextView cmsSeeAllTextView;

  @NonNull
  public final ImageView adViewHolder;

  /**
   * Assigns the views unchanged, so the parameter order must match the subclass's casts.
   */
  protected CmsTitleWithAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cmsIcon, MafTextView cmsTitleTextView, MafTextView cmsSeeAllTextView, ImageView adViewHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsIcon = cmsIcon;
    this.cmsTitleTextView = cmsTitleTextView;
    this.cmsSeeAllTextView = cmsSeeAllTextView;
    this.adViewHolder = adViewHolder;
  }

  @NonNull
  public static CmsTitleWithAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, the view takes its layout parameters from it; attachToRoot true also
    // adds the view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CmsTitleWithAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the view detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsTitleWithAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with this layout id.
    return ViewDataBinding.<CmsTitleWithAdBinding>inflateInternal(inflater, R.layout.layout_google_ads_monetization_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CmsTitleWithAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CmsTitleWithAdBinding>inflateInternal(inflater, R.layout.layout_google_ads_monetization_item, null, false, component);
  }

  public static CmsTitleWithAdBinding bind(@NonNull View view) {
    // The view must come from this layout for the mapper to return this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsTitleWithAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmsTitleWithAdBinding)bind(component, view, R.layout.layout_google_ads_monetization_item);
  }
}
