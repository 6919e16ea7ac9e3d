/*
 * Abstract holder for a layout with one text view, which the constructor stores in a final field;
 * FreeInstallationBinding fills it and binds it.
 */
package app.pdp.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TextBaseBinding extends ViewDataBinding {
  public final MafTextView textView;

  protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
