/*
 * Holds the two views of a radio row, the RelativeLayout root and its RadioButton, which a
 * subclass constructor supplies. There are no bound variables, so callers change the selection
 * through selectorButton directly.
 */
package postorder.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RadioButton selectorButton;

  protected RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RadioButton selectorButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.selectorButton = selectorButton;
  }
}
