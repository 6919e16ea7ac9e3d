/*
 * Static helper that builds a ContactUsViewModel2 by calling the module's provideFaqRepository,
 * and throws NullPointerException through Dagger's not-null check if the module returns null.
 */
package app.di.core;

import android.app.Application;

import app.helpcenter.viewmodel.ContactUsViewModel2;
import app.remote.api.HelpCenterApi;

import dagger.internal.Preconditions;

public final class AnalyticsServiceFactory {
    public static ContactUsViewModel2 provideAnalyticsService(
    HelpCenterModule instance,
    Application app,
    HelpCenterApi service
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideFaqRepository(app, service));
    }
}
