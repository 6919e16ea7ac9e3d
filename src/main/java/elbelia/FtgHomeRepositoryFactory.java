/*
 * No module is involved: get() passes the API provider's current result straight to the
 * constructor, and create() stores the provider without calling it.
 */
package elbelia;

import app.elbelia.ElbeLiaHomeApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FtgHomeRepository over its API; a new one per get().
 */
public final class FtgHomeRepositoryFactory implements Factory<FtgHomeRepository> {
  private final Provider<ElbeLiaHomeApi> api;

  public FtgHomeRepositoryFactory(Provider<ElbeLiaHomeApi> api) {
    this.api = api;
  }

  public static FtgHomeRepositoryFactory create(Provider<ElbeLiaHomeApi> api) {
    return new FtgHomeRepositoryFactory(api);
  }

  @Override
  public FtgHomeRepository get() {
    return new FtgHomeRepository(api.get());
  }
}
