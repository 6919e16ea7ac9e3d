/*
 * Exposes the root, icon, title and subtitle views of layout_one_monetization_item and offers
 * static inflate and bind entry points. The non-deprecated overloads supply DataBindingUtil's
 * default component and forward to their deprecated counterparts. Those ask ViewDataBinding to
 * inflate or bind this layout and return the concrete binding for it.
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
 * Holds the views of layout_one_monetization_item: an icon tile with a title and subtitle.
 */
public abstract class MonetizationItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  /**
   * The fields are final and set only here, so a binding keeps the same view instances for as long
   * as it lives.
   */
  protected MonetizationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView icon, MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static MonetizationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MonetizationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonetizationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonetizationItemBinding>inflateInternal(inflater, R.layout.layout_one_monetization_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MonetizationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place binding.getRoot()
    // into a container.
    return ViewDataBinding.<MonetizationItemBinding>inflateInternal(inflater, R.layout.layout_one_monetization_item, null, false, component);
  }

  public static MonetizationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonetizationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Intended for a view already inflated from this layout, so its child views are looked up
    // rather than created.
    return (MonetizationItemBinding)bind(component, view, R.layout.layout_one_monetization_item);
  }
}
