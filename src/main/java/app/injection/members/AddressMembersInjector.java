package app.injection.members;

import postorder.orderstatus.viewmodel.ExpressOrderStatusViewModel;

import wn0.b_2;

public final class AddressMembersInjector implements b_2<NowOrderSummaryHostFragmentV2> {
  /**
   * Writes the field directly and replaces any earlier value, so the field must stay non-private.
   */
  public static void injectField(NowOrderSummaryHostFragmentV2 instance,
      ExpressOrderStatusViewModel expressOrderViewModel) {
    instance.expressOrderViewModel = expressOrderViewModel;
  }
}
