/*
 * Static provider that asks a CmsComponentsModule to build the referral service. The module
 * receives the application, a scheduler provider, the components repository, the page components
 * API and shared preferences.
 */
package di.providers;

import android.app.Application;

import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;
import referral.ReferralService;
import network.api.PageComponentsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideReferralServiceFactory implements Factory<ReferralService> {
    @Override
    public ReferralService get() {
        throw null;
    }

    public static ReferralService provideReferralService(CmsComponentsModule instance, Application application, SchedulerProvider schedulerProvider, ComponentsRepository componentsRepository, PageComponentsApi pageComponentsApi, BaseSharedPreferences preferences) {
        // checkNotNullFromProvides raises a NullPointerException if the module returns null, so
        // the result is never null.
        return Preconditions.checkNotNullFromProvides(instance.referralService(application, schedulerProvider, componentsRepository, pageComponentsApi, preferences));
    }
}
