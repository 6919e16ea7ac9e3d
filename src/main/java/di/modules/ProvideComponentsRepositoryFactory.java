/*
 * Static provider that gets the components repository from a BannerComponentDelegate, built on top
 * of the components DAO.
 */
package di.modules;

import com.jalladex.persistence.data.cms.components.ComponentsDao;
import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideComponentsRepositoryFactory implements Factory<ComponentsRepository> {
    @Override
    public ComponentsRepository get() {
        throw null;
    }

    public static ComponentsRepository provideComponentsRepository(BannerComponentDelegate instance, ComponentsDao componentsDao) {
        // Rejects a null repository from the delegate with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.componentsRepository(componentsDao));
    }
}
