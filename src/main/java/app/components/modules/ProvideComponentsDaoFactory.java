/*
 * Produces a ComponentsDao from ServiceModule.provideComponentsDao, reading the AppDatabase
 * provider afresh on every get(). The static proxy lets callers that hold a database skip the
 * factory, and it passes the module's result through checkNotNullFromProvides.
 */
package app.components.modules;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.components.ComponentsDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideComponentsDaoFactory implements Factory<ComponentsDao> {
    private final ServiceModule module;

    private final Provider<AppDatabase> database;

    public ProvideComponentsDaoFactory(ServiceModule module, Provider<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }

    @Override
    public ComponentsDao get() {
        // No caching here; every get() reaches the module again.
        return proxyProvideComponentsDao(module, database.get());
    }

    public static ProvideComponentsDaoFactory create(ServiceModule module,
            Provider<AppDatabase> database) {
        return new ProvideComponentsDaoFactory(module, database);
    }

    public static ComponentsDao proxyProvideComponentsDao(ServiceModule instance,
            AppDatabase db) {
        return Preconditions.checkNotNullFromProvides(instance.provideComponentsDao(db));
    }
}
