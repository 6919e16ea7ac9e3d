/*
 * Exposes the views of layout_deals_component_item_v2 as final fields and offers static methods
 * that either inflate the layout or attach a binding to a view already inflated from it. Forms
 * without a component add the default component and delegate. The deprecated forms pass this
 * layout's id to the data binding library. The constructor performs no lookups and stores exactly
 * the views a subclass passes, in parameter order.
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
 * Holds the views of layout_deals_component_item_v2: a deal tile with its images, title, subtitle and text.
 */
public abstract class DealsComponentItemV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView contentText;

  /**
   * Two parameters share the ImageView type and three share the text view type, so a subclass must
   * pass views in this exact order; a swap would still compile but fill the wrong fields.
   */
  protected DealsComponentItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView backgroundImage, ImageView bannerImage, MafTextView titleText, MafTextView subtitleText, MafTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
  }

  @NonNull
  public static DealsComponentItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DealsComponentItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsComponentItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealsComponentItemV2Binding>inflateInternal(inflater, R.layout.layout_deals_component_item_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DealsComponentItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DealsComponentItemV2Binding>inflateInternal(inflater, R.layout.layout_deals_component_item_v2, null, false, component);
  }

  public static DealsComponentItemV2Binding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsComponentItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must be the root of this layout.
    return (DealsComponentItemV2Binding)bind(component, view, R.layout.layout_deals_component_item_v2);
  }
}
