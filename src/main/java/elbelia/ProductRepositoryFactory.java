/*
 * No module is involved: get() calls the constructor directly with the API provider's current
 * result. create() keeps the provider without calling it.
 */
package elbelia;

import app.elbelia.ElbeLiaProductApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ProductRepository over its API; a new one per get().
 */
public final class ProductRepositoryFactory implements Factory<ProductRepository> {
  private final Provider<ElbeLiaProductApi> api;

  public ProductRepositoryFactory(Provider<ElbeLiaProductApi> api) {
    this.api = api;
  }

  public static ProductRepositoryFactory create(Provider<ElbeLiaProductApi> api) {
    return new ProductRepositoryFactory(api);
  }

  @Override
  public ProductRepository get() {
    return new ProductRepository(api.get());
  }
}
