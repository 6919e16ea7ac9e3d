package app.injection.members;

import dagger.MembersInjector;

public final class ConfigMembersInjector implements MembersInjector<NowOrderDeliveryFailedFragment> {
  /**
   * Writes the field directly and overwrites any earlier value; it must stay non-private.
   */
  public static void injectField(NowOrderDeliveryFailedFragment instance,
      NowOrderSummaryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
