/*
 * Builds a PlaceOrderViewModel from its seven dependencies through the module. It holds no
 * providers, so callers supply each value directly to the static create.
 */
package app.injection.modules;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.cart3.PlaceOrderViewModel;
import checkout.api.CreateOrderApi;
import checkout.api.PlaceOrderApi;
import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

public final class SponsorListingRepositoryFactory implements zn0.d_2<PlaceOrderViewModel> {
    public static PlaceOrderViewModel create(SponsorListingModule instance, Application application,
                                      DataSourceProvider utils, CreateOrderApi createApi, PlaceOrderApi api,
                                      BaseSharedPreferences prefs, AreaLocationSource analytics,
                                             SponsorListingService service) {
        // The new view model from the module passes through zn0.g_2.f, and that call's result is
        // returned. Argument order mirrors providePlaceOrderViewModel.
        return zn0.g_2.f(instance.providePlaceOrderViewModel(application, utils,createApi, api,
                prefs, analytics,service));
    }
}
