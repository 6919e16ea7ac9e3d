package di.providers;

import android.app.Application;

import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;
import referral.ReferralService;
import network.api.PageComponentsApi;
import zn0.d_2;
import zn0.g_2;

/**
 * Factory for the ReferralService that CmsComponentsModule.referralService builds.
 */
public final class ProvideReferralServiceFactory implements d_2<ReferralService> {
    @Override
    public ReferralService get() {
        throw null;
    }

    /**
     * The five dependencies are forwarded in the order the module method takes them, so any
     * reordering here must match that method.
     */
    public static ReferralService provideReferralService(CmsComponentsModule instance, Application application, SchedulerProvider schedulerProvider, ComponentsRepository componentsRepository, PageComponentsApi pageComponentsApi, BaseSharedPreferences preferences) {
        return g_2.f(instance.referralService(application, schedulerProvider, componentsRepository, pageComponentsApi, preferences));
    }
}
