/*
 * Dagger factory for the components repository. get feeds the DAO provider's result into the
 * module's componentsRepository, so the repository is built on whatever DAO that provider yields.
 */
package di.providers;

import com.jalladex.persistence.data.cms.components.ComponentsDao;
import com.jalladex.persistence.data.cms.components.ComponentsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentsRepositoryProvider implements Factory<ComponentsRepository> {
    private final CmsComponentsModule module;
    private final Provider<ComponentsDao> componentsDaoProvider;

    public ComponentsRepositoryProvider(CmsComponentsModule cmsComponentsModule, Provider<ComponentsDao> provider) {
        module = cmsComponentsModule;
        componentsDaoProvider = provider;
    }

    @Override
    public ComponentsRepository get() {
        // Nothing is cached here, so each call gets a fresh DAO from the provider and a fresh
        // repository from the module.
        return provideComponentsRepository(module, componentsDaoProvider.get());
    }

    public static ComponentsRepositoryProvider create(CmsComponentsModule cmsComponentsModule, Provider<ComponentsDao> provider) {
        return new ComponentsRepositoryProvider(cmsComponentsModule, provider);
    }

    public static ComponentsRepository provideComponentsRepository(CmsComponentsModule instance, ComponentsDao componentsDao) {
        // A null repository from the module fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.componentsRepository(componentsDao));
    }
}
