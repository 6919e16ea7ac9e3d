/*
 * Gives typed access to a coordinator-based list screen: a RecyclerView, a bottom RelativeLayout,
 * two buttons and two empty-state text views. The constructor forwards the component, root and
 * field count to ViewDataBinding before it assigns each final view field. The class adds no
 * behaviour beyond holding these references.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CoordinatorListBinding extends ViewDataBinding {
  @NonNull
  public final MafButton leftButton;

  @NonNull
  public final MafButton rightButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MafTextView emptyTitle;

  @NonNull
  public final MafTextView emptySubtitle;

  /**
   * leftButton/rightButton and emptyTitle/emptySubtitle are pairs of the same type. A positional
   * mix-up here compiles without error and swaps the two views.
   */
  protected CoordinatorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton leftButton, MafButton rightButton, CoordinatorLayout coordinatorLayout,
      RelativeLayout bottomLayout, RecyclerView itemList, MafTextView emptyTitle,
      MafTextView emptySubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomLayout = bottomLayout;
    this.itemList = itemList;
    this.emptyTitle = emptyTitle;
    this.emptySubtitle = emptySubtitle;
  }
}
