package app.injection.members;

import wn0.b_2;

public final class SessionMembersInjector implements b_2<DeliveredSummaryFragment> {
  /**
   * Assigns the field directly and replaces any earlier value, so the field must stay non-private.
   */
  public static void injectField(DeliveredSummaryFragment instance,
      NowOrderSummaryViewModel nowOrderSummaryViewModel) {
    instance.nowOrderSummaryViewModel = nowOrderSummaryViewModel;
  }
}
