/*
 * Supplies AuthTokenViewModel by passing a RipplAuthRepositoryImpl and a BaseSharedPreferences,
 * each from its own provider, to RipplModule.provideRipplManager. get() reads both providers and
 * calls the static provideRepository. There is no create method, so the factory is built through
 * its constructor.
 */
package app.di12;

import app.auth.token.AuthTokenViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.RipplAuthRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<AuthTokenViewModel> {
  private final RipplModule module;

  /**
   * Yields the repository given to provideRipplManager as its first argument.
   */
  private final Provider<RipplAuthRepositoryImpl> ripplAuthRepositoryImplProvider;

  /**
   * Yields the preferences given to provideRipplManager as its second argument.
   */
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public RepositoryFactory(RipplModule module,
      Provider<RipplAuthRepositoryImpl> ripplAuthRepositoryImplProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.module = module;
    this.ripplAuthRepositoryImplProvider = ripplAuthRepositoryImplProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public AuthTokenViewModel get() {
    // The repository provider is read before the preferences provider, in the module's argument
    // order, and both are read again on every call.
    return provideRepository(module, ripplAuthRepositoryImplProvider.get(),
        baseSharedPreferencesProvider.get());
  }

  /**
   * Static entry. Both arguments go unchanged to provideRipplManager, and its result goes
   * through Preconditions.checkNotNull.
   */
  public static AuthTokenViewModel provideRepository(RipplModule module,
      RipplAuthRepositoryImpl ripplAuthRepositoryImpl, BaseSharedPreferences baseSharedPreferences) {
    return Preconditions.checkNotNull(
        module.provideRipplManager(ripplAuthRepositoryImpl, baseSharedPreferences));
  }
}
