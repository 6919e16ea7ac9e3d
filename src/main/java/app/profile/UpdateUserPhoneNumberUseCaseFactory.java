/*
 * Dagger factory producing an UpdateUserPhoneNumberUseCase. The constructor, reached through
 * create, captures a UserProfileModule and providers for the profile repository and shared
 * preferences. get() draws one value from each provider and hands them, with the module, to
 * provideUpdateUserPhoneNumberUseCase, which builds the use case through the module.
 */
package app.profile;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.profile.IUserProfileRepository;
import com.teldatec.identity.domain.profile.UpdateUserPhoneNumberUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateUserPhoneNumberUseCaseFactory implements Factory<UpdateUserPhoneNumberUseCase> {
  private final UserProfileModule module;

  private final Provider<IUserProfileRepository> repositoryProvider;

  private final Provider<BaseSharedPreferences> utilsProvider;

  public UpdateUserPhoneNumberUseCaseFactory(UserProfileModule module,
      Provider<IUserProfileRepository> repositoryProvider,
      Provider<BaseSharedPreferences> utilsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public UpdateUserPhoneNumberUseCase get() {
    // No instance is remembered between calls, so a second get() builds another use case unless
    // the module returns a shared one.
    return provideUpdateUserPhoneNumberUseCase(module, repositoryProvider.get(), utilsProvider.get());
  }

  public static UpdateUserPhoneNumberUseCaseFactory create(UserProfileModule module,
      Provider<IUserProfileRepository> repositoryProvider,
      Provider<BaseSharedPreferences> utilsProvider) {
    return new UpdateUserPhoneNumberUseCaseFactory(module, repositoryProvider, utilsProvider);
  }

  public static UpdateUserPhoneNumberUseCase provideUpdateUserPhoneNumberUseCase(
      UserProfileModule instance, IUserProfileRepository repository, BaseSharedPreferences utils) {
    // Null-checked because checkNotNullFromProvides throws NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateUserPhoneNumberUseCase(repository, utils));
  }
}
