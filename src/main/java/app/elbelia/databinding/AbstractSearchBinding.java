/*
 * Gives typed access to the views of a search screen: a bottom view, a search field with its card,
 * a shimmer placeholder and the binding of an included list layout. A subclass passes them in once
 * through the protected constructor.
 */
package app.elbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.custom.FtgBottomView;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class AbstractSearchBinding extends ViewDataBinding {
  @NonNull
  public final FtgBottomView bottomView;

  @NonNull
  public final MafEditText searchEditText;

  @NonNull
  public final MaterialCardView searchParent;

  /**
   * This field holds a nested binding rather than a view, so the included layout's views are
   * reached through it.
   */
  @NonNull
  public final RecyclerBinding recyclerBinding;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  protected AbstractSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FtgBottomView bottomView, MafEditText searchEditText, MaterialCardView searchParent,
      RecyclerBinding recyclerBinding, ShimmerFrameLayout shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.searchEditText = searchEditText;
    this.searchParent = searchParent;
    this.recyclerBinding = recyclerBinding;
    this.shimmerView = shimmerView;
  }
}
