/*
 * Holds a data-binding view for a layout with two MafButton controls, a primary and a secondary,
 * set once from the constructor so callers reach both without view lookups.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;

public abstract class ButtonPairBinding extends ViewDataBinding {
  @NonNull
  public final MafButton primaryButton;

  @NonNull
  public final MafButton secondaryButton;

  protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton primaryButton, MafButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
