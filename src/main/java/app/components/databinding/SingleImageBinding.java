/*
 * Exposes the single ImageView of item_google_ad_monetization_listing and provides static inflate
 * and bind methods. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated ones. Those call ViewDataBinding with this layout's id to create the
 * binding.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

/**
 * Holds the views of item_google_ad_monetization_listing: a single ad image.
 */
public abstract class SingleImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Only the image is exposed. The root FrameLayout is kept privately by SingleImageBindingImpl.
   */
  protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  @NonNull
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleImageBinding>inflateInternal(inflater, R.layout.item_google_ad_monetization_listing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller is responsible for adding the root view to a
    // container.
    return ViewDataBinding.<SingleImageBinding>inflateInternal(inflater, R.layout.item_google_ad_monetization_listing, null, false, component);
  }

  public static SingleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout, locating its existing icon rather than
    // inflating a new one.
    return (SingleImageBinding)bind(component, view, R.layout.item_google_ad_monetization_listing);
  }
}
