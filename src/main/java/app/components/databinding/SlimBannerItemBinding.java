/*
 * Declares the binding for R.layout.layout_slim_banner_component_item. Public final fields hold
 * its ad, banner and background images, its title and subtitle, and its root layout. The protected
 * constructor assigns them by position. The static inflate methods inflate the layout, and the
 * shorter one uses DataBindingUtil's default component.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

public abstract class SlimBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView adImage;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final MafTextView bannerSubtitle;

  @NonNull
  public final MafTextView bannerTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * Three parameters are image views and two are text views, so the compiler cannot catch a
   * subclass passing them out of order. The order is adImage, bannerImage, bannerSubtitle,
   * bannerTitle, rootLayout, backgroundImage.
   */
  protected SlimBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView adImage, AppCompatImageView bannerImage,
      MafTextView bannerSubtitle, MafTextView bannerTitle, ConstraintLayout rootLayout,
      AppCompatImageView backgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.bannerImage = bannerImage;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTitle = bannerTitle;
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
  }

  @NonNull
  public static SlimBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlimBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent, and parent may be null.
    return ViewDataBinding.<SlimBannerItemBinding>inflateInternal(inflater, R.layout.layout_slim_banner_component_item, parent, attachToParent, component);
  }
}
