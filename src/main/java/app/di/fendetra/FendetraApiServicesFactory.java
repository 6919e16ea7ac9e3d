/*
 * Connects FendetraCardModule to Dagger for FendetraApiServices. The constructor and create only
 * store the module and the Retrofit provider, while provideServices does the work and can also be
 * called directly with both values in hand.
 */
package app.di.fendetra;

import com.teldatec.identity.data.repository.fendetra.FendetraApiServices;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates the module's FendetraApiServices from the Retrofit instance the provider returns on each
 * get().
 */
public final class FendetraApiServicesFactory implements Factory<FendetraApiServices> {
  private final FendetraCardModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FendetraApiServicesFactory(FendetraCardModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static FendetraApiServicesFactory create(FendetraCardModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FendetraApiServicesFactory(module, retrofitProvider);
  }

  public static FendetraApiServices provideServices(FendetraCardModule instance, Retrofit retrofit) {
    // A null result from the module's provideApiServices becomes a NullPointerException here
    // instead of a null binding further along.
    return Preconditions.checkNotNull(instance.provideApiServices(retrofit));
  }

  @Override
  public FendetraApiServices get() {
    return provideServices(module, retrofitProvider.get());
  }
}
