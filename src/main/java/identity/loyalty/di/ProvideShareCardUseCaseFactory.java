/*
 * Static helper that passes the application, data source provider, PointsReserveApi and
 * BaseSharedPreferences to ShareCardModule.provideShareCardUseCase. It returns the
 * RedemptionViewModel built there, and a null result throws NullPointerException.
 */
package identity.loyalty.di;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import app.coupons.RedemptionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.loyalty.PointsReserveApi;

public final class ProvideShareCardUseCaseFactory implements Factory<RedemptionViewModel> {
    public static RedemptionViewModel proxyProvideShareCardUseCase(ShareCardModule shareCardModule, Application application, DataSourceProvider utils, PointsReserveApi cardApi, BaseSharedPreferences helper) {
        return Preconditions.checkNotNullFromProvides(shareCardModule.provideShareCardUseCase(application, utils, cardApi, helper));
    }
}
