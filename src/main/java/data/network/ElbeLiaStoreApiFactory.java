/*
 * Supplies the store API by chaining the provider first and the module second in get(). A scoped
 * Retrofit provider therefore makes every store service share one client, while each call still
 * returns the module's result anew.
 */
package data.network;

import app.elbelia.ElbeLiaStoreApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The food-to-go store API from RetrofitServiceFactory, on the Retrofit given; a new proxy per get().
 */
public final class ElbeLiaStoreApiFactory implements Factory<ElbeLiaStoreApi> {
  private final RetrofitServiceFactory module;
  private final Provider<Retrofit> retrofit;

  public ElbeLiaStoreApiFactory(RetrofitServiceFactory module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  public static ElbeLiaStoreApiFactory create(RetrofitServiceFactory module, Provider<Retrofit> retrofit) {
    return new ElbeLiaStoreApiFactory(module, retrofit);
  }

  @Override
  public ElbeLiaStoreApi get() {
    return module.createElbeLiaStoreApi(retrofit.get());
  }
}
