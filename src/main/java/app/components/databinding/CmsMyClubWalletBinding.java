/*
 * Declares the views of a wallet and share-points card and a slot for its view model. The
 * constructor receives every view already resolved by a subclass and keeps each in a final field,
 * while setViewModel is left to the subclass so it can flag and schedule a rebind. getViewModel
 * returns whatever was last stored, which is null until a view model is set.
 */
package app.components.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.home.viewmodel.MyClubHomeViewModel;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CmsMyClubWalletBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView walletIcon;

  @NonNull
  public final ProgressBar sharePointsProgress;

  @NonNull
  public final ProgressBar walletPointsProgress;

  @NonNull
  public final MafTextView sharePointsValue;

  @NonNull
  public final MafTextView sharePointsLabel;

  @NonNull
  public final MafTextView walletPointsValue;

  @NonNull
  public final MafTextView walletPointsLabel;

  @NonNull
  public final MafTextView walletTitle;

  @NonNull
  public final MafTextView sharePointsTitle;

  /**
   * This is the binding of an included layout, not a plain view; the subclass drives it as a
   * nested binding through its root, view model and rebinds.
   */
  @NonNull
  public final ViewVisibilityUtils shareWalletPointsView;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ConstraintLayout walletLayout;

  /**
   * Protected so the subclass's setViewModel can assign it; while it is null the subclass binds
   * default values.
   */
  protected MyClubHomeViewModel viewModel;

  protected CmsMyClubWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AppCompatImageView shareIcon, AppCompatImageView walletIcon,
      ProgressBar sharePointsProgress, ProgressBar walletPointsProgress,
      MafTextView sharePointsValue, MafTextView sharePointsLabel, MafTextView walletPointsValue,
      MafTextView walletPointsLabel, MafTextView walletTitle, MafTextView sharePointsTitle,
      ViewVisibilityUtils shareWalletPointsView, ConstraintLayout shareLayout,
      ConstraintLayout walletLayout) {
    // The observed-field count goes to the base class, which sizes its table of watched objects by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.shareIcon = shareIcon;
    this.walletIcon = walletIcon;
    this.sharePointsProgress = sharePointsProgress;
    this.walletPointsProgress = walletPointsProgress;
    this.sharePointsValue = sharePointsValue;
    this.sharePointsLabel = sharePointsLabel;
    this.walletPointsValue = walletPointsValue;
    this.walletPointsLabel = walletPointsLabel;
    this.walletTitle = walletTitle;
    this.sharePointsTitle = sharePointsTitle;
    this.shareWalletPointsView = shareWalletPointsView;
    this.shareLayout = shareLayout;
    this.walletLayout = walletLayout;
  }

  /**
   * Implementations store the value in viewModel and request a rebind; nothing reaches the views
   * until the bindings execute.
   */
  public abstract void setViewModel(@Nullable MyClubHomeViewModel viewModel);

  @Nullable
  public MyClubHomeViewModel getViewModel() {
    return viewModel;
  }
}
