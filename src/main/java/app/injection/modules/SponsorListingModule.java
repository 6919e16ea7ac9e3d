/*
 * Construction steps for placing an order. Retrofit implements CreateOrderApi and PlaceOrderApi,
 * and both APIs, together with the application, data source, preferences, analytics and
 * SponsorListingService, go into a new PlaceOrderViewModel.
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

import retrofit2.Retrofit;

public class SponsorListingModule {

    CreateOrderApi provideCreateOrderApi(Retrofit retrofit){
        return retrofit.create(CreateOrderApi.class);
    }

    PlaceOrderApi providePlaceOrderApi(Retrofit retrofit){
        return retrofit.create(PlaceOrderApi.class);
    }

    /**
     * Arguments are forwarded in the order the view model constructor takes them, with the
     * create-order API ahead of the place-order API.
     */
    PlaceOrderViewModel providePlaceOrderViewModel(Application application, DataSourceProvider utils, CreateOrderApi createApi, PlaceOrderApi api,
                                                        BaseSharedPreferences prefs, AreaLocationSource analytics,SponsorListingService service){
        return new PlaceOrderViewModel(application, utils, createApi,api, prefs, analytics,service);
    }
}
