/*
 * Dagger factory for GetProfileUseCase. create keeps a UserProfileModule and providers for
 * IUserProfileRepository and BaseSharedPreferences. get() resolves both providers and passes them
 * with the module to the static provideGetProfileUseCase, which calls the module method and
 * rejects a null result.
 */
package app.profile;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.profile.IUserProfileRepository;
import com.teldatec.identity.domain.profile.GetProfileUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetProfileUseCaseFactory implements Factory<GetProfileUseCase> {
  private final UserProfileModule module;

  private final Provider<IUserProfileRepository> repositoryProvider;

  private final Provider<BaseSharedPreferences> utilsProvider;

  public GetProfileUseCaseFactory(UserProfileModule module,
      Provider<IUserProfileRepository> repositoryProvider,
      Provider<BaseSharedPreferences> utilsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public GetProfileUseCase get() {
    // Both providers are resolved on every call and nothing is cached, so each get() runs the
    // module method again.
    return provideGetProfileUseCase(module, repositoryProvider.get(), utilsProvider.get());
  }

  public static GetProfileUseCaseFactory create(UserProfileModule module,
      Provider<IUserProfileRepository> repositoryProvider,
      Provider<BaseSharedPreferences> utilsProvider) {
    return new GetProfileUseCaseFactory(module, repositoryProvider, utilsProvider);
  }

  public static GetProfileUseCase provideGetProfileUseCase(UserProfileModule instance,
      IUserProfileRepository repository, BaseSharedPreferences utils) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // method never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetProfileUseCase(repository, utils));
  }
}
