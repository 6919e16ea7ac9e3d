/*
 * Exposes the category circle item's root, circle frame, image and title as final fields. Its
 * static factories inflate category_circle_item or bind a view already inflated from it. The short
 * overloads take DataBindingUtil's default component and forward to deprecated overloads, which
 * call ViewDataBinding.inflateInternal or bind with this layout's id.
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
 * Holds the views of category_circle_item: the circle, its image and the category title.
 */
public abstract class CategoryCircleItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout circleImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final MafTextView tvCategoryCircleTitle;

  /**
   * circleImage is a FrameLayout, not an ImageView; the image itself is backgroundImage. A
   * subclass must pass the views in this order.
   */
  protected CategoryCircleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, FrameLayout circleImage, ImageView backgroundImage, MafTextView tvCategoryCircleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.circleImage = circleImage;
    this.backgroundImage = backgroundImage;
    this.tvCategoryCircleTitle = tvCategoryCircleTitle;
  }

  @NonNull
  public static CategoryCircleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the caller's parent and attach flag and adds the default component, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the item's root layout_ attributes apply
    // only once it is added to a ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryCircleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves R.layout.category_circle_item and returns the binding for it.
    return ViewDataBinding.<CategoryCircleItemBinding>inflateInternal(inflater, R.layout.category_circle_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CategoryCircleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CategoryCircleItemBinding>inflateInternal(inflater, R.layout.category_circle_item, null, false, component);
  }

  /**
   * Binds an existing category circle view, such as a recycled list item.
   */
  public static CategoryCircleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryCircleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from category_circle_item, the id passed in.
    return (CategoryCircleItemBinding)bind(component, view, R.layout.category_circle_item);
  }
}
