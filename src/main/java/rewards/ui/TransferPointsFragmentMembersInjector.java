/*
 * Fills TransferPointsFragment's three @Inject fields (viewModel, tracker, sessionUtils) by direct
 * assignment to its package-private fields, one static method per field.
 */
package rewards.ui;

import app.rewards.tracking.TransferPointsTracker;

import app.coupons.PointsTransferViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;


public final class TransferPointsFragmentMembersInjector {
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
