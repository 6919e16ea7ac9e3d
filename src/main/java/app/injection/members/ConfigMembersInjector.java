/*
 * Dagger members injector for NowOrderDeliveryFailedFragment. Each injectMembers call takes a
 * NowOrderSummaryViewModel from the stored provider and hands it to injectField, which sets the
 * fragment's viewModel field.
 */
package app.injection.members;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfigMembersInjector implements MembersInjector<NowOrderDeliveryFailedFragment> {
  private final Provider<NowOrderSummaryViewModel> viewModelProvider;

  public ConfigMembersInjector(Provider<NowOrderSummaryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NowOrderDeliveryFailedFragment> create(Provider<NowOrderSummaryViewModel> viewModelProvider) {
    return new ConfigMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NowOrderDeliveryFailedFragment instance) {
    injectField(instance, viewModelProvider.get());
  }

  /**
   * Static and free of checks, so it can be called without an injector, and a null view model is
   * stored unchanged.
   */
  public static void injectField(NowOrderDeliveryFailedFragment instance,
      NowOrderSummaryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
