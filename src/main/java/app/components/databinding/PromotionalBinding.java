/*
 * Exposes the six views of layout_promotional_component_item: the root, the background and
 * foreground images, the title, the subtitle and a frame container. Static inflate and bind
 * methods build the binding. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated versions, which call ViewDataBinding with this layout's id.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

/**
 * Holds the views of layout_promotional_component_item: a promotional tile with its images, title, subtitle and timer slot.
 */
public abstract class PromotionalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView monetizationImage;

  @NonNull
  public final MafTextView monetizationTitle;

  @NonNull
  public final MafTextView monetizationSubtitle;

  /**
   * This is a FrameLayout container, not a timer view, so whatever shows the time has to be placed
   * inside it.
   */
  @NonNull
  public final FrameLayout timerContainer;

  /**
   * The views arrive already found and cast by the subclass constructor. The fields are final, so
   * each binding refers to one fixed set of views.
   */
  protected PromotionalBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView backgroundImage, ImageView monetizationImage, MafTextView monetizationTitle, MafTextView monetizationSubtitle, FrameLayout timerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.monetizationImage = monetizationImage;
    this.monetizationTitle = monetizationTitle;
    this.monetizationSubtitle = monetizationSubtitle;
    this.timerContainer = timerContainer;
  }

  @NonNull
  public static PromotionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root view carries no parent layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromotionalBinding>inflateInternal(inflater, R.layout.layout_promotional_component_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PromotionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned binding's root is detached.
    return ViewDataBinding.<PromotionalBinding>inflateInternal(inflater, R.layout.layout_promotional_component_item, null, false, component);
  }

  public static PromotionalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionalBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout: the binding finds the existing children
    // instead of inflating new ones.
    return (PromotionalBinding)bind(component, view, R.layout.layout_promotional_component_item);
  }
}
