/*
 * Exposes the views of a layout that combines an AppBarLayout, a CollapsingToolbarLayout, a
 * CoordinatorLayout, a ConstraintLayout, a RecyclerView, a SwipeRefreshLayout, a FrameLayout and a
 * bottom LinearLayout. The protected constructor passes the binding component, root and local
 * field count to ViewDataBinding, then fills each final field once. The class declares no
 * variables or setters, so it only offers access to views.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingListBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * recycler comes before frameContainer here, the reverse of the field order. Match arguments to
   * parameters by name rather than by position when building one.
   */
  protected CollapsingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout rootConstraint, CoordinatorLayout coordinator,
      RecyclerView recycler, FrameLayout frameContainer,
      SwipeRefreshLayout swipeRefresh, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.rootConstraint = rootConstraint;
    this.coordinator = coordinator;
    this.frameContainer = frameContainer;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.bottomLayout = bottomLayout;
  }
}
