/*
 * Holds one ComposeView from the compose_view_interop layout as a public final field and offers
 * static inflate and bind overloads for that layout id. Inflation goes through inflateInternal,
 * and binding an existing view goes through the data binding mapper. Overloads without a component
 * argument use DataBindingUtil's default component, which may be null.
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
 * Holds the views of compose_view_interop: a Compose view inside a view-based list.
 */
public abstract class ComposeViewBinding2 extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected ComposeViewBinding2(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ComposeViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout parameters; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComposeViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComposeViewBinding2>inflateInternal(inflater, R.layout.compose_view_interop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComposeViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // component may be null and is passed on as it is.
    return ViewDataBinding.<ComposeViewBinding2>inflateInternal(inflater, R.layout.compose_view_interop, null, false, component);
  }

  public static ComposeViewBinding2 bind(@NonNull View view) {
    // Expects a view inflated from compose_view_interop.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeViewBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The mapper's result for this layout id is cast to this type.
    return (ComposeViewBinding2)bind(component, view, R.layout.compose_view_interop);
  }
}
