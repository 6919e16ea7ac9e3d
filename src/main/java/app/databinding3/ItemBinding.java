/*
 * Binds an icon and a title and subtitle text view to one PopularSectionOption, which a concrete
 * subclass receives through setItem.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.bindings.PopularSectionOption;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView titleText;

  /**
   * This class never assigns item, and setItem accepts null, so it may be null.
   */
  protected PopularSectionOption item;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable PopularSectionOption item);
}
