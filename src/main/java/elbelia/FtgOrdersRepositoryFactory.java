/*
 * No module is involved: each get() asks the provider for the API and constructs the repository
 * with it. create() only wraps the provider and does not call it.
 */
package elbelia;

import app.elbelia.ElbeLiaOrderApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FtgOrdersRepository over its API; a new one per get().
 */
public final class FtgOrdersRepositoryFactory implements Factory<FtgOrdersRepository> {
  private final Provider<ElbeLiaOrderApi> api;

  public FtgOrdersRepositoryFactory(Provider<ElbeLiaOrderApi> api) {
    this.api = api;
  }

  public static FtgOrdersRepositoryFactory create(Provider<ElbeLiaOrderApi> api) {
    return new FtgOrdersRepositoryFactory(api);
  }

  @Override
  public FtgOrdersRepository get() {
    return new FtgOrdersRepository(api.get());
  }
}
