/*
 * Declares the view fields of page_component_brand_logo and the static entry points that produce
 * its binding. Every inflate overload ends in inflateInternal with this layout's id, and every
 * bind overload ends in the library's bind call for a view that is already inflated. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate. A
 * subclass supplies the seven views through the constructor, which stores them as final fields.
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
 * Holds the views of page_component_brand_logo: the brand logo component: the carousel header (title, icon, see-all link) over a content panel with a logo image, title and subtitle.
 */
public abstract class ContentBarrierBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cmsIcon;

  @NonNull
  public final MafTextView cmsTitleTextView;

  @NonNull
  public final MafTextView cmsSeeAllTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  /**
   * The superclass keeps the component, root and local field count; each view argument is stored
   * exactly as given, with no lookup of its own.
   */
  protected ContentBarrierBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cmsIcon, MafTextView cmsTitleTextView, MafTextView cmsSeeAllTextView, ConstraintLayout contentLayout, ImageView imageOne, MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsIcon = cmsIcon;
    this.cmsTitleTextView = cmsTitleTextView;
    this.cmsSeeAllTextView = cmsSeeAllTextView;
    this.contentLayout = contentLayout;
    this.imageOne = imageOne;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ContentBarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentBarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<ContentBarrierBinding>inflateInternal(inflater, R.layout.page_component_brand_logo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentBarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ContentBarrierBinding>inflateInternal(inflater, R.layout.page_component_brand_logo, null, false, component);
  }

  public static ContentBarrierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBarrierBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // page_component_brand_logo.
    return (ContentBarrierBinding)bind(component, view, R.layout.page_component_brand_logo);
  }
}
