/*
 * Base for a binding that exposes a card view and its click area and holds a nullable view model.
 * Subclasses store the model through the abstract setViewModel, and getViewModel reads it back,
 * returning null until then.
 */
package app.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.viewmodel.MyClubHomeViewModel;

/**
 * Holds the views of cms_myclub_wallet_share_points_view, the share points card that
 * CmsMyClubWalletBinding includes: the card and its click area.
 */
public abstract class ViewVisibilityUtils extends ViewDataBinding {
  @NonNull
  public final View cardView;

  @NonNull
  public final View pointsClickArea;

  protected MyClubHomeViewModel viewModel;

  protected ViewVisibilityUtils(Object _bindingComponent, View _root, int _localFieldCount,
      View cardView, View pointsClickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.pointsClickArea = pointsClickArea;
  }

  /**
   * A subclass must store the model in viewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable MyClubHomeViewModel viewModel);

  @Nullable
  public MyClubHomeViewModel getViewModel() {
    return viewModel;
  }
}
