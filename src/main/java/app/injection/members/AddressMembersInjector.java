/*
 * Single static setter that stores an ExpressOrderStatusViewModel in a
 * NowOrderSummaryHostFragmentV2's expressOrderViewModel field, with no null check.
 */
package app.injection.members;

import postorder.orderstatus.viewmodel.ExpressOrderStatusViewModel;


public final class AddressMembersInjector {
  public static void injectField(NowOrderSummaryHostFragmentV2 instance,
      ExpressOrderStatusViewModel expressOrderViewModel) {
    instance.expressOrderViewModel = expressOrderViewModel;
  }
}
