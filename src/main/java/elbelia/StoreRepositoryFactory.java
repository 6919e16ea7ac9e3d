/*
 * No module is involved: get() feeds the API provider's current result to the constructor, and
 * create() wraps the provider without calling it.
 */
package elbelia;

import app.elbelia.ElbeLiaStoreApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds StoreRepository over its API; a new one per get().
 */
public final class StoreRepositoryFactory implements Factory<StoreRepository> {
  private final Provider<ElbeLiaStoreApi> api;

  public StoreRepositoryFactory(Provider<ElbeLiaStoreApi> api) {
    this.api = api;
  }

  public static StoreRepositoryFactory create(Provider<ElbeLiaStoreApi> api) {
    return new StoreRepositoryFactory(api);
  }

  @Override
  public StoreRepository get() {
    return new StoreRepository(api.get());
  }
}
