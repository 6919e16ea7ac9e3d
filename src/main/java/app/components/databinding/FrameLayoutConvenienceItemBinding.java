/*
 * Declares the views of frame_layout_for_your_convenience_item and the static methods that create
 * its binding. The subclass ForYourConvenienceSlotBinding maps the layout and passes the inner
 * ConstraintLayout, the image and three text views to the constructor; the outer root is not a
 * field here. inflate builds new views from this layout's id, and bind attaches to views already
 * inflated. Overloads without a component fall back to the default component.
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
 * Holds the views of frame_layout_for_your_convenience_item: a for-your-convenience tile with its image, title and subtitle.
 */
public abstract class FrameLayoutConvenienceItemBinding extends ViewDataBinding {
  /**
   * The inner container, not the root view of the layout.
   */
  @NonNull
  public final ConstraintLayout cvForYourConvenience;

  @NonNull
  public final ImageView ivForYourConvenience;

  @NonNull
  public final MafTextView tvForYourConvenienceTitle;

  @NonNull
  public final MafTextView tvForYourConvenienceSubtitle;

  @NonNull
  public final MafTextView tvNextSlotInfo;

  /**
   * Views arrive already found, and the constructor only stores them, so callers must keep them in
   * parameter order; the three text views share a type and could be swapped unnoticed.
   */
  protected FrameLayoutConvenienceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cvForYourConvenience, ImageView ivForYourConvenience, MafTextView tvForYourConvenienceTitle, MafTextView tvForYourConvenienceSubtitle, MafTextView tvNextSlotInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvForYourConvenience = cvForYourConvenience;
    this.ivForYourConvenience = ivForYourConvenience;
    this.tvForYourConvenienceTitle = tvForYourConvenienceTitle;
    this.tvForYourConvenienceSubtitle = tvForYourConvenienceSubtitle;
    this.tvNextSlotInfo = tvNextSlotInfo;
  }

  @NonNull
  public static FrameLayoutConvenienceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameLayoutConvenienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameLayoutConvenienceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root, if not null,
    // only supplies layout parameters.
    return ViewDataBinding.<FrameLayoutConvenienceItemBinding>inflateInternal(inflater, R.layout.frame_layout_for_your_convenience_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FrameLayoutConvenienceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrameLayoutConvenienceItemBinding>inflateInternal(inflater, R.layout.frame_layout_for_your_convenience_item, null, false, component);
  }

  public static FrameLayoutConvenienceItemBinding bind(@NonNull View view) {
    // Supplies the default component before looking up the binding for the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameLayoutConvenienceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must be this layout's root.
    return (FrameLayoutConvenienceItemBinding)bind(component, view, R.layout.frame_layout_for_your_convenience_item);
  }
}
