/*
 * Dagger factory for UserProfileServiceV2 that mirrors the unversioned service factory. It keeps a
 * module and a Retrofit provider, and get() delegates to the static provideUserProfileServiceV2.
 */
package app.profile;

import com.teldatec.identity.data.repository.profile.UserProfileServiceV2;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileServiceV2Factory implements Factory<UserProfileServiceV2> {
  private final UserProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserProfileServiceV2Factory(UserProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserProfileServiceV2 get() {
    return provideUserProfileServiceV2(module, retrofitProvider.get());
  }

  public static UserProfileServiceV2Factory create(UserProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserProfileServiceV2Factory(module, retrofitProvider);
  }

  public static UserProfileServiceV2 provideUserProfileServiceV2(UserProfileModule instance,
      Retrofit retrofit) {
    // A null service from the module is turned into a NullPointerException here, so this factory
    // never hands out a null UserProfileServiceV2.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileServiceV2(retrofit));
  }
}
