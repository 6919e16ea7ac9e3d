/*
 * Produces a ComponentsRepository from ServiceModule.provideComponentsRepository, fetching a
 * ComponentsDao from its provider on every get() and passing it to the module. The static proxy
 * serves callers that already have a DAO, and it checks the module's result with
 * checkNotNullFromProvides.
 */
package app.components.modules;

import com.jalladex.persistence.data.cms.components.ComponentsDao;
import com.jalladex.persistence.data.cms.components.ComponentsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideComponentsRepositoryFactory implements Factory<ComponentsRepository> {
    private final ServiceModule module;

    private final Provider<ComponentsDao> dao;

    public ProvideComponentsRepositoryFactory(ServiceModule module, Provider<ComponentsDao> dao) {
        this.module = module;
        this.dao = dao;
    }

    @Override
    public ComponentsRepository get() {
        // The DAO is resolved first; each call repeats both the lookup and the module call.
        return proxyProvideComponentsRepository(module, dao.get());
    }

    public static ProvideComponentsRepositoryFactory create(ServiceModule module,
            Provider<ComponentsDao> dao) {
        return new ProvideComponentsRepositoryFactory(module, dao);
    }

    public static ComponentsRepository proxyProvideComponentsRepository(ServiceModule instance,
            ComponentsDao dao) {
        return Preconditions.checkNotNullFromProvides(instance.provideComponentsRepository(dao));
    }
}
