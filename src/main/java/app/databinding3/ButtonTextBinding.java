/*
 * Holds a button and a message text view for a layout; a subclass passes them in after the root
 * and local field count, and the final fields never change after construction.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final MafButton closeButton;

  @NonNull
  public final MafTextView messageText;

  /**
   * closeButton comes before messageText.
   */
  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton closeButton, MafTextView messageText) {
    // Both fields are final, so these two assignments are the only place they can be set.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.messageText = messageText;
  }
}
