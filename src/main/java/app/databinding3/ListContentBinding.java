/*
 * Gives typed access to a ConstraintLayout, a RecyclerView and a divider view; the constructor
 * forwards the base arguments to ViewDataBinding and stores the three views, and nothing is
 * bindable.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final View dividerView;

  /**
   * The three views arrive in field order, and since their types all differ, a swapped argument
   * would fail to compile.
   */
  protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, RecyclerView itemsRecycler, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.itemsRecycler = itemsRecycler;
    this.dividerView = dividerView;
  }
}
