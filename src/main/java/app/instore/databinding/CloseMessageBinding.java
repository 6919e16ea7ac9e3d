/*
 * Declares the view handles for a closable message bar: a close icon, a message label and the root
 * layout, set once by the constructor in that parameter order. The message text lives in mMessage,
 * and subclasses must implement setMessage to store it and get it shown.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CloseMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final MafTextView messageText;

  @NonNull
  public final LinearLayout rootLayout;

  protected String mMessage;

  protected CloseMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonClose, MafTextView messageText, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }

  public abstract void setMessage(@Nullable String message);
}
