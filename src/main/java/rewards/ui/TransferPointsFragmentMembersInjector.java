package rewards.ui;

import app.rewards.tracking.TransferPointsTracker;

import app.coupons.PointsTransferViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;

import wn0.b_2;

public final class TransferPointsFragmentMembersInjector implements b_2<TransferPointsFragment> {
  public static void injectViewModel(TransferPointsFragment instance, PointsTransferViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(TransferPointsFragment instance, TransferPointsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectSessionUtils(TransferPointsFragment instance, BaseSharedPreferences sessionUtils) {
    instance.sessionUtils = sessionUtils;
  }
}
