/*
 * Dagger factory for UserProfileServiceV3. create records a UserProfileModule and a Retrofit
 * provider. Each get() passes the provider's Retrofit to provideUserProfileServiceV3, which has
 * the module create the service.
 */
package app.profile;

import com.teldatec.identity.data.repository.profile.UserProfileServiceV3;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileServiceV3Factory implements Factory<UserProfileServiceV3> {
  private final UserProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserProfileServiceV3Factory(UserProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserProfileServiceV3 get() {
    return provideUserProfileServiceV3(module, retrofitProvider.get());
  }

  public static UserProfileServiceV3Factory create(UserProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserProfileServiceV3Factory(module, retrofitProvider);
  }

  /**
   * Static, so it can be called with a ready Retrofit and module without building this factory. It
   * throws NullPointerException if the module returns null.
   */
  public static UserProfileServiceV3 provideUserProfileServiceV3(UserProfileModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileServiceV3(retrofit));
  }
}
