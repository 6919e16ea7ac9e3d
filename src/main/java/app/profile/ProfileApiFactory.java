/*
 * Dagger factory that yields the ProfileApi the UserProfileModule builds from a Retrofit instance.
 * get() fetches Retrofit from its provider and delegates to the static provideProfileApi.
 */
package app.profile;

import javax.inject.Provider;

import app.remote.api.ProfileApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileApiFactory implements Factory<ProfileApi> {
  private final UserProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileApiFactory(UserProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(module, retrofitProvider.get());
  }

  public static ProfileApiFactory create(UserProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileApiFactory(module, retrofitProvider);
  }

  public static ProfileApi provideProfileApi(UserProfileModule instance, Retrofit retrofit) {
    // A null from the module method ends in a NullPointerException rather than a null ProfileApi.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApi(retrofit));
  }
}
