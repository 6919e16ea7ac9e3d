/*
 * Gives typed access to an ImageView and two MafTextView texts with no bindable variables; the
 * constructor forwards the base arguments to ViewDataBinding and stores the three views, so
 * callers fill them directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TwoTextImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MafTextView primaryText;

  @NonNull
  public final MafTextView secondaryText;

  /**
   * primaryText and secondaryText share a type, so a swap of these positional arguments compiles
   * but exchanges the two fields.
   */
  protected TwoTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, MafTextView primaryText, MafTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
