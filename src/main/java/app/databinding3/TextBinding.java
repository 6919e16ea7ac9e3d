/*
 * Exposes one title text view with no data variables or inflate helper, so callers write the text
 * straight into titleText once the subclass has built it.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TextBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView titleText;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
