/*
 * Supplies a ComponentsDao from ComponentsModule.provideComponentsDao, resolving the AppDatabase
 * provider on every get(), so each call asks the module anew. The static create and proxy methods
 * let callers build the factory or reach the module directly, and the proxy's result passes
 * through checkNotNullFromProvides.
 */
package app.components;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.components.ComponentsDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentsDaoFactory implements Factory<ComponentsDao> {
    private final ComponentsModule module;

    private final Provider<AppDatabase> database;

    public ComponentsDaoFactory(ComponentsModule module, Provider<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }

    @Override
    public ComponentsDao get() {
        // The database provider is read before the module runs.
        return proxyProvideComponentsDao(module, database.get());
    }

    public static ComponentsDaoFactory create(ComponentsModule module,
            Provider<AppDatabase> database) {
        return new ComponentsDaoFactory(module, database);
    }

    public static ComponentsDao proxyProvideComponentsDao(ComponentsModule instance,
            AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideComponentsDao(database));
    }
}
