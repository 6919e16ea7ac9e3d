/*
 * Static setter that stores a NowOrderSummaryViewModel in a NowOrderPwaSummaryFragment's
 * nowOrderSummaryViewModel field.
 */
package app.injection.members;


public final class OrderMembersInjector {
  public static void injectField(NowOrderPwaSummaryFragment instance,
      NowOrderSummaryViewModel viewModel) {
    instance.nowOrderSummaryViewModel = viewModel;
  }
}
