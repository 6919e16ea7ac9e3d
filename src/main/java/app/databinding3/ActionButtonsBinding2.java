/*
 * Holds direct references to two MafButtons, an ImageView and a MafTextView of one inflated layout
 * so callers reach them without findViewById. The constructor only stores the views handed to it,
 * after passing the binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {
  public final MafButton primaryButton;

  public final MafButton secondaryButton;

  public final ImageView icon;

  public final MafTextView label;

  protected ActionButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton primaryButton, MafButton secondaryButton, ImageView icon, MafTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.icon = icon;
    this.label = label;
  }
}
