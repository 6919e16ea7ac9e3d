/*
 * Dagger-style factory whose static method asks a BannerComponentDelegate to build the service.
 * The delegate receives the application, a scheduler provider, the components repository, the page
 * components API and shared preferences.
 */
package di.modules;

import android.app.Application;

import app.criteo.CriteoDraviTra;
import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;
import network.api.PageComponentsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the CriteoDraviTra that the BannerComponentDelegate's cmsService method
 * builds.
 */
public final class ProvideCmsServiceFactory implements Factory<CriteoDraviTra> {
    @Override
    public CriteoDraviTra get() {
        throw null;
    }

    public static CriteoDraviTra provideCmsService(BannerComponentDelegate instance, Application application, SchedulerProvider schedulerProvider, ComponentsRepository componentsRepository, PageComponentsApi pageComponentsApi, BaseSharedPreferences preferences) {
        // checkNotNullFromProvides turns a null result from the delegate into a
        // NullPointerException, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.cmsService(application, schedulerProvider, componentsRepository, pageComponentsApi, preferences));
    }
}
