package app.injection.members;

import wn0.b_2;

public final class ConfigMembersInjector implements b_2<NowOrderDeliveryFailedFragment> {
  /**
   * Writes the field directly and overwrites any earlier value; it must stay non-private.
   */
  public static void injectField(NowOrderDeliveryFailedFragment instance,
      NowOrderSummaryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
