/*
 * Supplies a ComponentsRepository from ComponentsModule.provideComponentsRepository, reading the
 * ComponentsDao provider on every get() and handing that DAO to the module. The static proxy
 * serves callers that already hold a DAO, and it passes the module's result through
 * checkNotNullFromProvides.
 */
package app.components;

import com.jalladex.persistence.data.cms.components.ComponentsDao;
import com.jalladex.persistence.data.cms.components.ComponentsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentsRepositoryProviderFactory implements Factory<ComponentsRepository> {
    private final ComponentsModule module;

    private final Provider<ComponentsDao> dao;

    public ComponentsRepositoryProviderFactory(ComponentsModule module, Provider<ComponentsDao> dao) {
        this.module = module;
        this.dao = dao;
    }

    @Override
    public ComponentsRepository get() {
        // dao.get() runs on each call, so which DAO arrives depends on how that provider was
        // built.
        return proxyProvideRepository(module, dao.get());
    }

    public static ComponentsRepositoryProviderFactory create(ComponentsModule module,
            Provider<ComponentsDao> dao) {
        return new ComponentsRepositoryProviderFactory(module, dao);
    }

    public static ComponentsRepository proxyProvideRepository(ComponentsModule instance,
            ComponentsDao database) {
        return Preconditions.checkNotNullFromProvides(instance.provideComponentsRepository(database));
    }
}
