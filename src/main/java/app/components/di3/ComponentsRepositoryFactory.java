/*
 * Builds a ComponentsRepository from a ComponentsDao. get() pulls the DAO from its provider and
 * hands it, with the module stored at construction, to the static provideComponentsRepository.
 * That method can also be called directly by code that already has a DAO.
 */
package app.components.di3;

import com.jalladex.persistence.data.cms.components.ComponentsDao;
import com.jalladex.persistence.data.cms.components.ComponentsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentsRepositoryFactory implements Factory<ComponentsRepository> {
  private final ComponentsModule module;

  private final Provider<ComponentsDao> daoProvider;

  public ComponentsRepositoryFactory(ComponentsModule module,
      Provider<ComponentsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public ComponentsRepository get() {
    // Each call asks daoProvider for a DAO and builds a new repository through the module. Nothing
    // is cached in this factory.
    return provideComponentsRepository(module, daoProvider.get());
  }

  public static ComponentsRepositoryFactory create(ComponentsModule module,
      Provider<ComponentsDao> daoProvider) {
    return new ComponentsRepositoryFactory(module, daoProvider);
  }

  public static ComponentsRepository provideComponentsRepository(ComponentsModule instance,
      ComponentsDao dao) {
    // checkNotNull turns a null repository from the module into an immediate exception.
    return Preconditions.checkNotNull(instance.provideComponentsRepository(dao));
  }
}
