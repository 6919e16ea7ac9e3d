/*
 * Sets RedemptionFragment's two @Inject fields, one static method per field, by assigning its
 * package-private fields directly.
 */
package rewards.ui;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.coupons.RedemptionViewModel;


public final class RedemptionFragmentMembersInjector {
  public static void injectViewModel(RedemptionFragment instance, RedemptionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSessionUtils(RedemptionFragment instance,
      BaseSharedPreferences sessionUtils) {
    instance.sessionUtils = sessionUtils;
  }
}
