/*
 * No module is involved: get() calls the repository constructor directly with what the API
 * provider returns at that moment. create() only wraps the provider without calling it.
 */
package elbelia;

import app.elbelia.ElbeLiaCartApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FtgCartRepository over its API; a new one per get().
 */
public final class FtgCartRepositoryFactory implements Factory<FtgCartRepository> {
  private final Provider<ElbeLiaCartApi> api;

  public FtgCartRepositoryFactory(Provider<ElbeLiaCartApi> api) {
    this.api = api;
  }

  public static FtgCartRepositoryFactory create(Provider<ElbeLiaCartApi> api) {
    return new FtgCartRepositoryFactory(api);
  }

  @Override
  public FtgCartRepository get() {
    return new FtgCartRepository(api.get());
  }
}
