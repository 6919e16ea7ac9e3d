/*
 * Dagger factory for UpdateProfileUseCase, shaped like the other profile factories. The
 * constructor stores a UserProfileModule plus repository and shared-preferences providers, and
 * get() resolves those providers. The static provideUpdateProfileUseCase then forwards everything
 * to the module and null-checks what comes back.
 */
package app.profile;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.profile.IUserProfileRepository;
import com.teldatec.identity.domain.profile.UpdateProfileUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateProfileUseCaseFactory implements Factory<UpdateProfileUseCase> {
  private final UserProfileModule module;

  private final Provider<IUserProfileRepository> repositoryProvider;

  private final Provider<BaseSharedPreferences> utilsProvider;

  public UpdateProfileUseCaseFactory(UserProfileModule module,
      Provider<IUserProfileRepository> repositoryProvider,
      Provider<BaseSharedPreferences> utilsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    // Each call asks both providers anew, so the repository and preferences passed in follow those
    // providers' own scoping.
    return provideUpdateProfileUseCase(module, repositoryProvider.get(), utilsProvider.get());
  }

  public static UpdateProfileUseCaseFactory create(UserProfileModule module,
      Provider<IUserProfileRepository> repositoryProvider,
      Provider<BaseSharedPreferences> utilsProvider) {
    return new UpdateProfileUseCaseFactory(module, repositoryProvider, utilsProvider);
  }

  /**
   * Public and static, so code that already holds the arguments can get the use case without a
   * factory instance. A null return from the module becomes a NullPointerException.
   */
  public static UpdateProfileUseCase provideUpdateProfileUseCase(UserProfileModule instance,
      IUserProfileRepository repository, BaseSharedPreferences utils) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateProfileUseCase(repository, utils));
  }
}
