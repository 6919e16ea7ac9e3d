/*
 * Holds direct references to the four views of an action layout (a button, an icon and two text
 * views) so callers reach them without lookups. It declares no bound variables; a concrete
 * subclass locates the views and passes them to the constructor, which stores each one once.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ActionCardBinding extends ViewDataBinding {
  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final MafTextView actionContentText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final MafTextView actionTitleText;

  protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton actionButton, MafTextView actionContentText, ImageView actionIcon,
      MafTextView actionTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionContentText = actionContentText;
    this.actionIcon = actionIcon;
    this.actionTitleText = actionTitleText;
  }
}
