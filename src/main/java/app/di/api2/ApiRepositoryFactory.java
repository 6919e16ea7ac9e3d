/*
 * Dagger factory for ZenreRioRepository. Each get() resolves both providers again and passes the
 * results to the module, so the providers decide whether instances are shared, not this class.
 */
package app.di.api2;

import app.network.marketing.ZenreRioApi;

import com.cysanex.base.utils.BaseSharedPreferences;

import javax.inject.Provider;

import zenrerio.data.ZenreRioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module's provideZenreRioRepository with the session and the ZenreRioApi that
 * RetrofitServiceFactory builds.
 */
public final class ApiRepositoryFactory implements Factory<ZenreRioRepository> {
  private final DataModule module;

  private final Provider<BaseSharedPreferences> sessionProvider;

  private final Provider<ZenreRioApi> apiProvider;

  /**
   * Stores the module and the providers without resolving anything; the work is deferred until
   * get() runs.
   */
  public ApiRepositoryFactory(DataModule module, Provider<BaseSharedPreferences> sessionProvider,
      Provider<ZenreRioApi> apiProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
  }

  public static ApiRepositoryFactory create(DataModule module,
      Provider<BaseSharedPreferences> sessionProvider, Provider<ZenreRioApi> apiProvider) {
    return new ApiRepositoryFactory(module, sessionProvider, apiProvider);
  }

  public static ZenreRioRepository provideRepository(DataModule instance,
      BaseSharedPreferences session, ZenreRioApi dataApi) {
    // Preconditions.checkNotNull throws a NullPointerException if the module returns null, so a
    // null repository never reaches the object graph.
    return Preconditions.checkNotNull(instance.provideZenreRioRepository(session, dataApi));
  }

  @Override
  public ZenreRioRepository get() {
    return provideRepository(module, sessionProvider.get(), apiProvider.get());
  }
}
