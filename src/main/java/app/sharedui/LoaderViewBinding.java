/*
 * Gives typed access to the loader's animated ImageView and its FrameLayout container in the
 * progress bar layout. It also provides static methods that inflate the layout or bind an existing
 * view. Overloads without a component use DataBindingUtil's default component, and all inflation
 * goes through inflateInternal with R.layout.layout_progress_bar.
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
 * Holds the views of layout_progress_bar: the full-screen loader container and its animated image.
 */
public abstract class LoaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mafLoaderview;

  @NonNull
  public final FrameLayout progressBarLayout;

  /**
   * Parameters come image first and container second, the reverse of their slot order in
   * LoaderViewBindingImpl.
   */
  protected LoaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mafLoaderview, FrameLayout progressBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mafLoaderview = mafLoaderview;
    this.progressBarLayout = progressBarLayout;
  }

  @NonNull
  public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoaderViewBinding>inflateInternal(inflater, R.layout.layout_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, so the caller must attach the returned root to a parent to show the
    // loader.
    return ViewDataBinding.<LoaderViewBinding>inflateInternal(inflater, R.layout.layout_progress_bar, null, false, component);
  }

  public static LoaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id, so the view must come from layout_progress_bar.
    return (LoaderViewBinding)bind(component, view, R.layout.layout_progress_bar);
  }
}
