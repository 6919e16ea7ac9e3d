package di.modules;

import android.app.Application;

import app.criteo.CriteoDraviTra;
import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;
import network.api.PageComponentsApi;
import zn0.d_2;
import zn0.g_2;

/**
 * Factory for the CriteoDraviTra that the BannerComponentDelegate's cmsService method
 * builds.
 */
public final class ProvideCmsServiceFactory implements d_2<CriteoDraviTra> {
    @Override
    public CriteoDraviTra get() {
        throw null;
    }

    /**
     * Static entry point. Every dependency is passed straight through, so the result depends only
     * on the arguments given.
     */
    public static CriteoDraviTra provideCmsService(BannerComponentDelegate instance, Application application, SchedulerProvider schedulerProvider, ComponentsRepository componentsRepository, PageComponentsApi pageComponentsApi, BaseSharedPreferences preferences) {
        return g_2.f(instance.cmsService(application, schedulerProvider, componentsRepository, pageComponentsApi, preferences));
    }
}
