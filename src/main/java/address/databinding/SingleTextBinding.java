/*
 * Holds the one MafTextView of a single-label layout, set once by the subclass constructor.
 */
package address.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView labelText;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }
}
