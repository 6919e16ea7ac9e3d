/*
 * Exposes the root ConstraintLayout and the title view of layout_deals_component_item, together
 * with the factory methods that inflate or bind it. Overloads without a component use the default
 * component and forward to the deprecated ones, which pass this layout's id to the data binding
 * library. The constructor only stores the views that a subclass hands it.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

/**
 * Holds the views of layout_deals_component_item: a deal tile whose background is the deal image, with an optional title.
 */
public abstract class DealsComponentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MafTextView titleText;

  protected DealsComponentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static DealsComponentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload, keeping the given
    // parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DealsComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsComponentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealsComponentItemBinding>inflateInternal(inflater, R.layout.layout_deals_component_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DealsComponentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // and gives it layout parameters.
    return ViewDataBinding.<DealsComponentItemBinding>inflateInternal(inflater, R.layout.layout_deals_component_item, null, false, component);
  }

  public static DealsComponentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsComponentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for the view, so the view must come from
    // layout_deals_component_item.
    return (DealsComponentItemBinding)bind(component, view, R.layout.layout_deals_component_item);
  }
}
