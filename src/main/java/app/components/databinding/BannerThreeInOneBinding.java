/*
 * Exposes the three-in-one banner tile's root, image, title and subtitle as final fields. Its
 * static factories inflate layout_banner_component_three_in_one_item or bind an existing view of
 * it. The short overloads take DataBindingUtil's default component and forward to deprecated
 * overloads, which call ViewDataBinding's inflateInternal or bind with this layout's id.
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
 * Holds the views of layout_banner_component_three_in_one_item: a banner tile with its image, title and subtitle.
 */
public abstract class BannerThreeInOneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final MafTextView bannerTitle;

  @NonNull
  public final MafTextView bannerSubtitle;

  /**
   * A subclass passes the root layout, the banner image, the title and the subtitle in this order.
   * Each is stored once and never reassigned, because the fields are final.
   */
  protected BannerThreeInOneBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView bannerImage, MafTextView bannerTitle, MafTextView bannerSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
    this.bannerSubtitle = bannerSubtitle;
  }

  @NonNull
  public static BannerThreeInOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag; the only added value is the default component,
    // which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerThreeInOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the tile's root layout params are applied
    // once the caller places it in a ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerThreeInOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by R.layout.layout_banner_component_three_in_one_item and returns the
    // matching binding.
    return ViewDataBinding.<BannerThreeInOneBinding>inflateInternal(inflater, R.layout.layout_banner_component_three_in_one_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BannerThreeInOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BannerThreeInOneBinding>inflateInternal(inflater, R.layout.layout_banner_component_three_in_one_item, null, false, component);
  }

  /**
   * For a tile view that already exists, such as one a recycler holder inflated earlier.
   */
  public static BannerThreeInOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerThreeInOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the three-in-one layout, whose id is
    // passed along.
    return (BannerThreeInOneBinding)bind(component, view, R.layout.layout_banner_component_three_in_one_item);
  }
}
