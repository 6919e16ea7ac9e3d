/*
 * Dagger members injector for NowOrderStatusFragment. create wraps a Provider of
 * NowOrderSummaryViewModel, and injectMembers asks it for a view model on each call. That view
 * model goes to the static injectField, which writes the fragment's nowOrderSummaryViewModel
 * field.
 */
package app.injection.members;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BasketMembersInjector implements MembersInjector<NowOrderStatusFragment> {
  private final Provider<NowOrderSummaryViewModel> viewModelProvider;

  public BasketMembersInjector(Provider<NowOrderSummaryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NowOrderStatusFragment> create(Provider<NowOrderSummaryViewModel> viewModelProvider) {
    return new BasketMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NowOrderStatusFragment instance) {
    // The provider is queried on each injection, so whether fragments share one view model depends
    // on how that provider is scoped.
    injectField(instance, viewModelProvider.get());
  }

  public static void injectField(NowOrderStatusFragment instance,
      NowOrderSummaryViewModel viewModel) {
    instance.nowOrderSummaryViewModel = viewModel;
  }
}
