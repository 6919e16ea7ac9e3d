package app.di.fendetra;

import com.teldatec.identity.data.repository.fendetra.FendetraCardRepository;
import com.teldatec.identity.domain.fendetra.FendetraCardUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the use case from the repository type that FendetraCardRepositoryFactory produces. Every
 * get() resolves the repository again before delegating to the module.
 */
public final class FendetraCardUseCaseFactory implements Factory<FendetraCardUseCase> {
  private final FendetraCardModule module;

  private final Provider<FendetraCardRepository> repositoryProvider;

  public FendetraCardUseCaseFactory(FendetraCardModule module,
      Provider<FendetraCardRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static FendetraCardUseCaseFactory create(FendetraCardModule module,
      Provider<FendetraCardRepository> repositoryProvider) {
    return new FendetraCardUseCaseFactory(module, repositoryProvider);
  }

  public static FendetraCardUseCase provideUseCase(FendetraCardModule instance,
      FendetraCardRepository repository) {
    // The module result passes through Preconditions.checkNotNull before it is returned.
    return Preconditions.checkNotNull(instance.provideUseCase(repository));
  }

  @Override
  public FendetraCardUseCase get() {
    return provideUseCase(module, repositoryProvider.get());
  }
}
