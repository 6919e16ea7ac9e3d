/*
 * Exposes the label and value text views of the value/label layout as public final fields. The
 * subclass sets them once in its constructor after ViewDataBinding is initialised.
 */
package app.pdp.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ValueLabelBindingBase extends ViewDataBinding {
  @NonNull
  public final MafTextView label;

  @NonNull
  public final MafTextView value;

  protected ValueLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView label, MafTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
  }
}
