/*
 * Static provider that gets the components DAO from a BannerComponentDelegate, given the app
 * database.
 */
package di.modules;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.components.ComponentsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideComponentsDaoFactory implements Factory<ComponentsDao> {
    @Override
    public ComponentsDao get() {
        throw null;
    }

    public static ComponentsDao provideComponentsDao(BannerComponentDelegate instance, AppDatabase database) {
        // A null DAO from the delegate fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.componentsDao(database));
    }
}
