/*
 * Wraps a layout whose only exposed view is one RecyclerView, stored once by the constructor;
 * there are no bindable variables or factories.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsList;

  protected SingleListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
  }
}
