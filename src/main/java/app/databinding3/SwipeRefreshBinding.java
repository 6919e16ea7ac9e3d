/*
 * Holds a divider, a SwipeRefreshLayout around a RecyclerView, and an included
 * IconContainerBinding, each set once by a subclass.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IconContainerBinding relativeRefresh;

  /**
   * The parameter order puts relativeRefresh second, unlike the field order, so a subclass must
   * follow this list and not the fields.
   */
  protected SwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, IconContainerBinding relativeRefresh, SwipeRefreshLayout swipeRefresh,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.relativeRefresh = relativeRefresh;
  }
}
