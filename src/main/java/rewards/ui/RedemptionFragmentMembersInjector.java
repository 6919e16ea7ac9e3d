package rewards.ui;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.coupons.RedemptionViewModel;

import wn0.b_2;

public final class RedemptionFragmentMembersInjector implements b_2<RedemptionFragment> {
  public static void injectViewModel(RedemptionFragment instance, RedemptionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSessionUtils(RedemptionFragment instance,
      BaseSharedPreferences sessionUtils) {
    instance.sessionUtils = sessionUtils;
  }
}
