/*
 * Builds the FendetraCardRepository that FendetraCardUseCaseFactory consumes, with
 * FendetraApiServices as its input. The module's provideRepository does the building; this class
 * only resolves the provider and rejects a null result.
 */
package app.di.fendetra;

import com.teldatec.identity.data.repository.fendetra.FendetraApiServices;
import com.teldatec.identity.data.repository.fendetra.FendetraCardRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the repository from the services that FendetraApiServicesFactory produces. The services
 * provider is resolved on each get().
 */
public final class FendetraCardRepositoryFactory implements Factory<FendetraCardRepository> {
  private final FendetraCardModule module;

  private final Provider<FendetraApiServices> servicesProvider;

  public FendetraCardRepositoryFactory(FendetraCardModule module,
      Provider<FendetraApiServices> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  public static FendetraCardRepositoryFactory create(FendetraCardModule module,
      Provider<FendetraApiServices> servicesProvider) {
    return new FendetraCardRepositoryFactory(module, servicesProvider);
  }

  public static FendetraCardRepository provideRepository(FendetraCardModule instance,
      FendetraApiServices services) {
    // checkNotNull throws a NullPointerException when the module returns null, so neither get()
    // nor provideRepository ever hands out null.
    return Preconditions.checkNotNull(instance.provideRepository(services));
  }

  @Override
  public FendetraCardRepository get() {
    return provideRepository(module, servicesProvider.get());
  }
}
