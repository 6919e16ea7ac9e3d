/*
 * Binds a layout in which a ConstraintLayout holds a ComposeView beside two text views. The
 * constructor passes its first three arguments to ViewDataBinding, then stores each view reference
 * in a final field.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ComposeHostBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MafTextView primaryText;

  @NonNull
  public final MafTextView secondaryText;

  /**
   * primaryText and secondaryText share a type, so their order in the argument list alone decides
   * which view each field holds.
   */
  protected ComposeHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, ComposeView composeView, MafTextView primaryText,
      MafTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.composeView = composeView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
