package app.injection.members;

import wn0.b_2;

public final class OrderMembersInjector implements b_2<NowOrderPwaSummaryFragment> {
  /**
   * Direct field write that replaces any prior value, so the field cannot be private.
   */
  public static void injectField(NowOrderPwaSummaryFragment instance,
      NowOrderSummaryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
