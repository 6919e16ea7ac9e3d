/*
 * Dagger factory for UserProfileService. It holds a UserProfileModule and a Retrofit provider, and
 * get() takes the current Retrofit and lets the module build the service through the static
 * provideUserProfileService.
 */
package app.profile;

import com.teldatec.identity.data.repository.profile.UserProfileService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileServiceFactory implements Factory<UserProfileService> {
  private final UserProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserProfileServiceFactory(UserProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserProfileService get() {
    // Retrofit is fetched on every get(), so each call goes back to the module for a service built
    // from it.
    return provideUserProfileService(module, retrofitProvider.get());
  }

  public static UserProfileServiceFactory create(UserProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserProfileServiceFactory(module, retrofitProvider);
  }

  public static UserProfileService provideUserProfileService(UserProfileModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileService(retrofit));
  }
}
