/*
 * Exposes the single ComposeView of the tabs_layout layout as a public final field. The static
 * inflate overloads inflate tabs_layout through inflateInternal, and the bind overloads fetch the
 * binding for a view already inflated from it. Wherever no component is given, DataBindingUtil's
 * default component is used.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

/**
 * Holds the views of tabs_layout: the Compose view that draws the tabs and other Compose components.
 */
public abstract class ComposeViewBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected ComposeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies the layout parameters; attachToRoot true also adds the view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComposeViewBinding>inflateInternal(inflater, R.layout.tabs_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // component reaches inflateInternal unchanged.
    return ViewDataBinding.<ComposeViewBinding>inflateInternal(inflater, R.layout.tabs_layout, null, false, component);
  }

  public static ComposeViewBinding bind(@NonNull View view) {
    // The default component may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns this type for tabs_layout.
    return (ComposeViewBinding)bind(component, view, R.layout.tabs_layout);
  }
}
