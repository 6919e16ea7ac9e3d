/*
 * Holds typed references to a dialog layout's views: a title, a message, and a container that
 * wraps the button text. The subclass constructor sets the fields once, and none of them is bound
 * to data.
 */
package address.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class GotItDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MafTextView buttonText;

  @NonNull
  public final MafTextView messageText;

  @NonNull
  public final MafTextView titleText;

  protected GotItDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, MafTextView buttonText, MafTextView messageText,
      MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.buttonText = buttonText;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
