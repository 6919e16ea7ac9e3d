/*
 * Pairs a RecyclerView with a FrameLayout named emptyContainer. Nothing here switches between
 * them, so showing one and hiding the other is left to the caller, and no inflate helper or data
 * variable is declared.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFrameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final FrameLayout emptyContainer;

  protected ListFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsList, FrameLayout emptyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
    this.emptyContainer = emptyContainer;
  }
}
