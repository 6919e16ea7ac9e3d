/*
 * Holds a RelativeLayout and two text views for a layout. The root field is a separate reference
 * from the _root passed to super and keeps the name used for it in the layout.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class RelativeTextBinding2 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  protected RelativeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
