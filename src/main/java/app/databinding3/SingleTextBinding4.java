/*
 * Wraps one MafTextView from a layout as a final, non-null reference that callers use to set the
 * text.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SingleTextBinding4 extends ViewDataBinding {
  @NonNull
  public final MafTextView textView;

  protected SingleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
