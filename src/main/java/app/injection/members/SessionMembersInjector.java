package app.injection.members;

import dagger.MembersInjector;

public final class SessionMembersInjector implements MembersInjector<DeliveredSummaryFragment> {
  /**
   * Assigns the field directly and replaces any earlier value, so the field must stay non-private.
   */
  public static void injectField(DeliveredSummaryFragment instance,
      NowOrderSummaryViewModel nowOrderSummaryViewModel) {
    instance.nowOrderSummaryViewModel = nowOrderSummaryViewModel;
  }
}
