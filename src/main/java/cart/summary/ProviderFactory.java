/*
 * Dagger factory that builds a CartSummaryRepositoryImpl from a CartSummaryService and a
 * BaseSharedPreferences. create and the constructor only store the two providers. Each get call
 * reads both providers and passes the values to newInstance, so every call builds a new
 * repository.
 */
package cart.summary;

import com.cysanex.base.utils.BaseSharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<CartSummaryRepositoryImpl> {
  private final Provider<CartSummaryService> dependencyProvider;

  private final Provider<BaseSharedPreferences> utilsProvider;

  public ProviderFactory(
      Provider<CartSummaryService> dependencyProvider,
      Provider<BaseSharedPreferences> utilsProvider) {
    this.dependencyProvider = dependencyProvider;
    this.utilsProvider = utilsProvider;
  }

  public static ProviderFactory create(
      Provider<CartSummaryService> dependencyProvider,
      Provider<BaseSharedPreferences> utilsProvider) {
    return new ProviderFactory(dependencyProvider, utilsProvider);
  }

  public static CartSummaryRepositoryImpl newInstance(CartSummaryService dependency,
      BaseSharedPreferences utils) {
    return new CartSummaryRepositoryImpl(dependency, utils);
  }

  @Override
  public CartSummaryRepositoryImpl get() {
    // The service provider is read first and the preferences second, which matches the argument
    // order that newInstance and the repository constructor expect.
    return newInstance(dependencyProvider.get(), utilsProvider.get());
  }
}
