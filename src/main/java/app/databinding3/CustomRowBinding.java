/*
 * Gives typed access to the eight views of a menu row and builds new rows from
 * item_custom_row_layout. The three-argument inflate fills in the default binding component and
 * defers to the four-argument one, which hands the layout ID to ViewDataBinding.inflateInternal;
 * that call inflates the layout and returns the binding the data binding library creates for it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * A menu row with its icon, title, subtitle, notification count, new-feature and live icons. It
 * can inflate its own layout through the static methods.
 */
public abstract class CustomRowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivLiveIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView notificationCountText;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final ImageView newFeatureIcon;

  /**
   * Two ImageViews and three MafTextViews sit among these parameters, so swapping newFeatureIcon
   * with ivLiveIcon, or any two text views, still compiles but binds the wrong view.
   */
  protected CustomRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView newFeatureIcon, ImageView ivLiveIcon, RelativeLayout container, View divider,
      MafTextView notificationCountText, MafTextView subtitleText, MafTextView titleText,
      AppCompatImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newFeatureIcon = newFeatureIcon;
    this.ivLiveIcon = ivLiveIcon;
    this.container = container;
    this.divider = divider;
    this.notificationCountText = notificationCountText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.titleIcon = titleIcon;
  }

  @NonNull
  public static CustomRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Passes whatever component DataBindingUtil holds as its default, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_row_layout, root, attachToRoot, component);
  }
}
