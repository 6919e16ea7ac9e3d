/*
 * Produces CheckPhoneNumberStatusAPI instances from a ServiceModule and a Retrofit provider. get()
 * fetches a Retrofit from the provider and hands it to the static
 * provideCheckPhoneNumberStatusApi. That method can also be called directly when a Retrofit is
 * already at hand, and create is a static shortcut for the constructor.
 */
package app.di12;

import javax.inject.Provider;

import com.cysanex.base.feature.address.remote.CheckPhoneNumberStatusAPI;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartApiFactory implements Factory<CheckPhoneNumberStatusAPI> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CartApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CartApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CartApiFactory(module, retrofitProvider);
  }

  /**
   * createCheckPhoneNumberStatusApi returns a Retrofit proxy for CheckPhoneNumberStatusAPI. The
   * result passes Preconditions.checkNotNull before it is returned.
   */
  public static CheckPhoneNumberStatusAPI provideCheckPhoneNumberStatusApi(ServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.createCheckPhoneNumberStatusApi(retrofit));
  }

  @Override
  public CheckPhoneNumberStatusAPI get() {
    // Nothing is cached here: each call reads the provider and asks the module for another proxy.
    return provideCheckPhoneNumberStatusApi(module, retrofitProvider.get());
  }
}
