/*
 * Dagger members injector for DeliveredSummaryFragment. The provider passed to create is kept for
 * the injector's lifetime. Every injectMembers call pulls one NowOrderSummaryViewModel from it and
 * routes it through injectField into the fragment's nowOrderSummaryViewModel field.
 */
package app.injection.members;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionMembersInjector implements MembersInjector<DeliveredSummaryFragment> {
  private final Provider<NowOrderSummaryViewModel> nowOrderSummaryViewModelProvider;

  public SessionMembersInjector(Provider<NowOrderSummaryViewModel> nowOrderSummaryViewModelProvider) {
    this.nowOrderSummaryViewModelProvider = nowOrderSummaryViewModelProvider;
  }

  public static MembersInjector<DeliveredSummaryFragment> create(Provider<NowOrderSummaryViewModel> nowOrderSummaryViewModelProvider) {
    return new SessionMembersInjector(nowOrderSummaryViewModelProvider);
  }

  @Override
  public void injectMembers(DeliveredSummaryFragment instance) {
    // Injecting the same fragment twice fetches a view model again and replaces the earlier one.
    injectField(instance, nowOrderSummaryViewModelProvider.get());
  }

  public static void injectField(DeliveredSummaryFragment instance,
      NowOrderSummaryViewModel nowOrderSummaryViewModel) {
    instance.nowOrderSummaryViewModel = nowOrderSummaryViewModel;
  }
}
