/*
 * Abstract data binding for a selectable card with an icon, a title and a subtitle, plus a
 * bindable selected flag that a concrete subclass sets through setSelected.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SelectableCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MafTextView titleView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final MafTextView subtitleView;

  /**
   * Boxed Boolean, so null is a third state besides true and false; the subclass's setter stores
   * it for the layout's expressions.
   */
  @Bindable
  protected Boolean mSelected;

  protected SelectableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, MafTextView titleView, CardView cardRoot, MafTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.cardRoot = cardRoot;
    this.subtitleView = subtitleView;
  }

  public abstract void setSelected(@Nullable Boolean selected);
}
