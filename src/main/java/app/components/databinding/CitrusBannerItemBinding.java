/*
 * Declares the binding for R.layout.layout_citrus_banner_item. Public final fields hold its two
 * images, title, subtitle and root ConstraintLayout, set once by the protected constructor in the
 * order a subclass passes them. The static inflate methods inflate that layout, and the shorter
 * one supplies DataBindingUtil's default component.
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

public abstract class CitrusBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView citrusImage;

  @NonNull
  public final MafTextView citrusSubtitle;

  @NonNull
  public final MafTextView citrusTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView heroImage;

  /**
   * Parameters are assigned by position, so a subclass must pass the views as citrusImage,
   * citrusSubtitle, citrusTitle, rootLayout, heroImage. Swapping two views of the same type still
   * compiles but binds the wrong one.
   */
  protected CitrusBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView citrusImage, MafTextView citrusSubtitle, MafTextView citrusTitle,
      ConstraintLayout rootLayout, AppCompatImageView heroImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citrusImage = citrusImage;
    this.citrusSubtitle = citrusSubtitle;
    this.citrusTitle = citrusTitle;
    this.rootLayout = rootLayout;
    this.heroImage = heroImage;
  }

  @NonNull
  public static CitrusBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CitrusBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // component is passed through to the library unchanged and may be null.
    return ViewDataBinding.<CitrusBannerItemBinding>inflateInternal(inflater, R.layout.layout_citrus_banner_item, parent, attachToParent, component);
  }
}
