package app.injection.members;

import wn0.b_2;

public final class BasketMembersInjector implements b_2<NowOrderStatusFragment> {
  /**
   * Assigns straight to the field and overwrites a previous value; it must stay non-private.
   */
  public static void injectField(NowOrderStatusFragment instance,
      NowOrderSummaryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
