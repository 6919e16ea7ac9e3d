package di.modules;

import com.jalladex.persistence.data.cms.components.ComponentsDao;
import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import zn0.d_2;
import zn0.g_2;

public final class ProvideComponentsRepositoryFactory implements d_2<ComponentsRepository> {
    @Override
    public ComponentsRepository get() {
        throw null;
    }

    /**
     * Turns the given DAO into a repository through the delegate. Each call asks the delegate
     * again.
     */
    public static ComponentsRepository provideComponentsRepository(BannerComponentDelegate instance, ComponentsDao componentsDao) {
        return g_2.f(instance.componentsRepository(componentsDao));
    }
}
