/*
 * Gives typed access to an error message's button and two text views. The constructor forwards the
 * binding component, root and field count to ViewDataBinding and keeps each view in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ErrorMessageBinding extends ViewDataBinding {
  public final MafButton button;

  public final MafTextView msgText;

  public final MafTextView msgTwoText;

  protected ErrorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton button, MafTextView msgText, MafTextView msgTwoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.msgText = msgText;
    this.msgTwoText = msgTwoText;
  }
}
