/*
 * Dagger factory that yields the components DAO by passing the database from its provider to the
 * module's componentsDao method. create is the static entry point that wires the module and the
 * provider together.
 */
package di.providers;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.components.ComponentsDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentsDaoProvider implements Factory<ComponentsDao> {
    private final CmsComponentsModule module;
    private final Provider<AppDatabase> database;

    public ComponentsDaoProvider(CmsComponentsModule cmsComponentsModule, Provider<AppDatabase> provider) {
        module = cmsComponentsModule;
        database = provider;
    }

    @Override
    public ComponentsDao get() {
        // Each call fetches the database from the provider and asks the module again, because this
        // class keeps no result.
        return provideComponentsDao(module, database.get());
    }

    public static ComponentsDaoProvider create(CmsComponentsModule cmsComponentsModule, Provider<AppDatabase> provider) {
        return new ComponentsDaoProvider(cmsComponentsModule, provider);
    }

    public static ComponentsDao provideComponentsDao(CmsComponentsModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.componentsDao(database));
    }
}
