/*
 * Exposes the action button, icon, content layout and message view of a reorder card, with no
 * bound variables. The protected constructor stores the four views a concrete subclass passes in,
 * in the order given. Each parameter has a distinct type, so a swapped argument fails to compile.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ReorderCardBinding extends ViewDataBinding {
  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MafTextView messageView;

  protected ReorderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton actionButton, AppCompatImageView iconView, ConstraintLayout contentLayout,
      MafTextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.messageView = messageView;
  }
}
