package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * A dialog's OK button, message and title, all text views with no data variables, so callers set
 * the text directly. All three share a type, so the constructor's argument order alone decides
 * which view lands in which field.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView okButton;

  @NonNull
  public final MafTextView messageText;

  @NonNull
  public final MafTextView titleText;

  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView okButton, MafTextView messageText, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
