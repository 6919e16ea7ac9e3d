/*
 * Factory that builds a new ExpressOrdersRepositoryImpl around the retrofit service from its
 * provider on every get call, with no caching. The static newInstance does the same for a service
 * the caller already holds.
 */
package app.postorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltySummaryFactory implements Factory<ExpressOrdersRepositoryImpl> {
  private final Provider<ExpressOrdersRetrofitService> apiProvider;

  public LoyaltySummaryFactory(Provider<ExpressOrdersRetrofitService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static LoyaltySummaryFactory create(Provider<ExpressOrdersRetrofitService> apiProvider) {
    return new LoyaltySummaryFactory(apiProvider);
  }

  public static ExpressOrdersRepositoryImpl newInstance(ExpressOrdersRetrofitService api) {
    return new ExpressOrdersRepositoryImpl(api);
  }

  @Override
  public ExpressOrdersRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }
}
