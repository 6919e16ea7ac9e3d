/*
 * Holds typed references to a footer layout's button, RelativeLayout container, LinearLayout
 * content layout and two text views, each assigned once by the constructor and never changed.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ActionFooterBinding extends ViewDataBinding {
  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MafTextView subtitleView;

  @NonNull
  public final MafTextView titleView;

  /**
   * titleView comes before subtitleView here, the reverse of the field order, and both are
   * MafTextView, so swapping them in a call still compiles but binds the wrong view.
   */
  protected ActionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton actionButton, RelativeLayout container, LinearLayout contentLayout,
      MafTextView titleView, MafTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
