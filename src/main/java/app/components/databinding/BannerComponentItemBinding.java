/*
 * Exposes the banner item's views as final fields and offers static factories that inflate
 * layout_banner_component_item or bind a view already inflated from it. Every short overload
 * supplies DataBindingUtil's default component and delegates to a deprecated overload. That
 * overload calls ViewDataBinding.inflateInternal or bind with this layout's id, and a generated
 * subclass supplies the views.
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
 * Holds the views of layout_banner_component_item, a CMS banner: background and banner images, the ad badge and the optional title and subtitle.
 */
public abstract class BannerComponentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBackgroundImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final MafTextView bannerTitle;

  @NonNull
  public final MafTextView bannerSubtitle;

  /**
   * Receives the mapped views by position: a subclass must pass the root layout first, then the
   * background, banner and ad images, then the title and subtitle. Three ImageView arguments in a
   * row means a misordered call still compiles.
   */
  protected BannerComponentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView ivBackgroundImage, ImageView bannerImage, ImageView adImage, MafTextView bannerTitle, MafTextView bannerSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivBackgroundImage = ivBackgroundImage;
    this.bannerImage = bannerImage;
    this.adImage = adImage;
    this.bannerTitle = bannerTitle;
    this.bannerSubtitle = bannerSubtitle;
  }

  @NonNull
  public static BannerComponentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged. Only the component is filled in,
    // from DataBindingUtil.getDefaultComponent, which may return null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the banner's root layout_ attributes take effect only after
    // the caller adds it to a ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerComponentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_banner_component_item and returns the binding built
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<BannerComponentItemBinding>inflateInternal(inflater, R.layout.layout_banner_component_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BannerComponentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BannerComponentItemBinding>inflateInternal(inflater, R.layout.layout_banner_component_item, null, false, component);
  }

  /**
   * Binds a banner view that was inflated earlier, using the default component.
   */
  public static BannerComponentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerComponentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_banner_component_item, the id handed
    // to bind.
    return (BannerComponentItemBinding)bind(component, view, R.layout.layout_banner_component_item);
  }
}
