/*
 * Binds a title and subtitle string to two MafTextViews beside an icon; the strings are protected
 * fields for a concrete subclass, set through the abstract setTitle and setSubtitle.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TitledIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MafTextView subtitleView;

  @NonNull
  public final MafTextView titleView;

  protected String title;

  protected String subtitle;

  /**
   * titleView and subtitleView share a type, so argument order alone decides which field each view
   * lands in.
   */
  protected TitledIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MafTextView titleView, MafTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
