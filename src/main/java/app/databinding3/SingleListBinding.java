/*
 * Exposes a single RecyclerView handle; the caller sets its adapter and layout manager, since no
 * data variable or inflate helper is declared here.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsList;

  protected SingleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
  }
}
