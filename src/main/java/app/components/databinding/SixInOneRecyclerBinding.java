/*
 * Exposes the root, image, title and subtitle views of layout_six_in_one_component_recycler_item,
 * with static inflate and bind methods. Calls without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those call ViewDataBinding with this layout's id and
 * return the resulting binding.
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
 * Holds the views of layout_six_in_one_component_recycler_item: a six-in-one tile with its image,
 * title and subtitle.
 */
public abstract class SixInOneRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MafTextView title;

  @NonNull
  public final MafTextView subtitle;

  /**
   * The subclass constructor supplies the views after casting them from the mapped array. The
   * final fields keep those instances for the binding's life.
   */
  protected SixInOneRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView image, MafTextView title, MafTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static SixInOneRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view joins root. When false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SixInOneRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SixInOneRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SixInOneRecyclerBinding>inflateInternal(inflater, R.layout.layout_six_in_one_component_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SixInOneRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates a detached view with a null parent and attachToRoot false.
    return ViewDataBinding.<SixInOneRecyclerBinding>inflateInternal(inflater, R.layout.layout_six_in_one_component_recycler_item, null, false, component);
  }

  public static SixInOneRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixInOneRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an inflated view of this layout, looking up its existing children instead of
    // inflating new ones.
    return (SixInOneRecyclerBinding)bind(component, view, R.layout.layout_six_in_one_component_recycler_item);
  }
}
