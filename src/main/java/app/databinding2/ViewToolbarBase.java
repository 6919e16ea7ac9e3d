/*
 * Declares the toolbar layout's back and action icons, its title and subtitle views and its
 * container, along with the bindable strings title and subtitle. Subclasses supply setTitle and
 * setSubtitle. CameraLayoutBinding and ScanProductLayoutBinding hold this type as their nested
 * toolbar binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ViewToolbarBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final MafTextView titleView;

  @NonNull
  public final MafTextView subtitleView;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  /**
   * Parameters are assigned in order to the fields of the same name: back icon, action icon,
   * title, subtitle, container.
   */
  protected ViewToolbarBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, AppCompatImageView actionIcon, MafTextView titleView,
      MafTextView subtitleView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.actionIcon = actionIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
