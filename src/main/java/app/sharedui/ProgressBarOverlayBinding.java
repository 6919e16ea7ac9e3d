/*
 * Exposes the single loader ImageView of the progress_bar_overlay layout, and offers static
 * factories that inflate the layout or bind an inflated view. The overloads without a component
 * fill in DataBindingUtil's default component and forward to deprecated overloads. Those overloads
 * pass R.layout.progress_bar_overlay to ViewDataBinding's inflateInternal or bind.
 * ProgressBarOverlayBindingImpl casts the mapped image and stores it through the protected
 * constructor.
 */
package app.sharedui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysanex.base.R;

/**
 * Holds the views of progress_bar_overlay: the loader image over the screen while a cart change runs.
 */
public abstract class ProgressBarOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView progressBarImage;

  /**
   * _localFieldCount is reported to ViewDataBinding, and the subclass passes 0 because nothing is
   * observed.
   */
  protected ProgressBarOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView progressBarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarImage = progressBarImage;
  }

  /**
   * attachToRoot true adds the overlay to root at once; false only uses root for layout
   * parameters.
   */
  @NonNull
  public static ProgressBarOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressBarOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressBarOverlayBinding>inflateInternal(inflater, R.layout.progress_bar_overlay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProgressBarOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProgressBarOverlayBinding>inflateInternal(inflater, R.layout.progress_bar_overlay, null, false, component);
  }

  /**
   * The view must be inflated from progress_bar_overlay, since the binding is resolved against
   * that layout id and then cast.
   */
  public static ProgressBarOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressBarOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgressBarOverlayBinding)bind(component, view, R.layout.progress_bar_overlay);
  }
}
