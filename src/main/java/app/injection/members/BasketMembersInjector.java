package app.injection.members;

import dagger.MembersInjector;

public final class BasketMembersInjector implements MembersInjector<NowOrderStatusFragment> {
  /**
   * Assigns straight to the field and overwrites a previous value; it must stay non-private.
   */
  public static void injectField(NowOrderStatusFragment instance,
      NowOrderSummaryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
