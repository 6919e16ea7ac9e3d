package di.modules;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.components.ComponentsDao;
import zn0.d_2;
import zn0.g_2;

public final class ProvideComponentsDaoFactory implements d_2<ComponentsDao> {
    @Override
    public ComponentsDao get() {
        throw null;
    }

    /**
     * Builds the DAO from the given database through the delegate. Nothing is cached here.
     */
    public static ComponentsDao provideComponentsDao(BannerComponentDelegate instance, AppDatabase database) {
        return g_2.f(instance.componentsDao(database));
    }
}
