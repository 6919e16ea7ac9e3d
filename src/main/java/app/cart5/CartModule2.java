/*
 * Holds the provider methods that build cart, checkout, loyalty, substitution and shipment
 * collaborators. Methods that take a Retrofit turn an API interface into a working client with
 * Retrofit.create. The rest construct a view model or analytics object from their arguments, often
 * from APIs that the sibling methods produce. The factory classes in this package call these
 * methods and wrap each result in a null check. The class has no fields, so nothing is shared
 * between calls.
 */
package app.cart5;

import android.app.Application;
import android.content.Context;

import app.analytics4.AreaLocationSource;
import app.cart.CartViewModel;
import app.cart.CheckoutCartViewModel;
import app.cart.LoyaltyPointsViewModel;
import app.cart.SubstitutionViewModel;
import app.cart.substitution.OosSubstitutionService;
import app.cart3.CartShipmentViewModel;
import app.cart4.CartApi;
import cart.api.CartExpressApi;
import cart.api.CartQueryApi;
import cart.api.CartRxApi;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;
import loyalty.api.LoyaltyPointApi;
import network.api.CmsApi;
import payment.cards.viewmodel.CardSelectionViewModel;
import replacement.OosReplacementAnalytics;
import replacement.OosReplacementAnalyticsImpl;

import retrofit2.Retrofit;

public class CartModule2 {

    /**
     * Returns app.cart.CartViewModel, a different type from the app.cart.viewmodel.CartViewModel
     * that provideCartViewModel returns; the two share a simple name, so check which one the
     * import binds before editing.
     */
    CartViewModel provideCartManager(Application application, SchedulerProvider schedulerProvider, BaseSharedPreferences deviceUtils, CartRxApi cartApi, CartApi cartApiService){
        return new CartViewModel(application, schedulerProvider, deviceUtils, cartApi, cartApiService);
    }

    CartRxApi provideCartApi(Retrofit retrofitBuilder) {
        // Retrofit.create checks the interface and returns a proxy whose calls use the base URL,
        // client and converters of the given Retrofit instance.
        return retrofitBuilder.create(CartRxApi.class);
    }

    CardSelectionViewModel provideAppStorage(Application application) {
        return new CardSelectionViewModel(application);
    }

    CmsApi provideCheckoutApi(Retrofit retrofitBuilder) {
        return retrofitBuilder.create(CmsApi.class);
    }

    /**
     * Written fully qualified because the import already binds the simple name CartViewModel to
     * the app.cart type.
     */
    app.cart.viewmodel.CartViewModel provideCartViewModel(Application context,
                                       SchedulerProvider schedulerProvider,
                                       CartQueryApi cartApi,
                                       CartRxApi cartService,
                                       BaseSharedPreferences resourceProvider,
                                       AreaLocationSource tokenProvider,
                                       CartApi cartApiService) {
        return new app.cart.viewmodel.CartViewModel(context, schedulerProvider, cartService, resourceProvider, tokenProvider, cartApiService);
    }

    LoyaltyPointApi provideOrderApi(Retrofit retrofitBuilder) {
        return retrofitBuilder.create(LoyaltyPointApi.class);
    }

    LoyaltyPointsViewModel provideCheckoutProcessor(Application application, SchedulerProvider schedulerProvider,
                                                    LoyaltyPointApi checkoutApi, BaseSharedPreferences deviceUtils) {
        return new LoyaltyPointsViewModel(application, schedulerProvider, checkoutApi, deviceUtils);
    }

    CartQueryApi provideCartRemoteApi(Retrofit retrofitBuilder) {
        return retrofitBuilder.create(CartQueryApi.class);
    }

    CheckoutCartViewModel provideCartPresenter(Application application, SchedulerProvider schedulerProvider,
                                               CartQueryApi localApi, CartRxApi remoteApi,
                                               BaseSharedPreferences preferenceUtils, AreaLocationSource tokenProvider,
                                               CartApi cartApiService, OosSubstitutionService oosSubstitutionService) {
        // The constructor takes preferenceUtils before remoteApi, the reverse of this method's
        // parameter order, so the two are swapped when passed on.
        return new CheckoutCartViewModel(application, schedulerProvider, localApi, preferenceUtils, remoteApi, tokenProvider,
                cartApiService, oosSubstitutionService);
    }

    OosReplacementAnalytics provideContextService(Context context) {
        // Declared to return the interface, so callers depend on OosReplacementAnalytics while
        // OosReplacementAnalyticsImpl receives the Context.
        return new OosReplacementAnalyticsImpl(context);
    }

    CartExpressApi provideOrderRemoteApi(Retrofit retrofitBuilder) {
        return retrofitBuilder.create(CartExpressApi.class);
    }

    CartShipmentViewModel provideOrderPresenter(Application application, SchedulerProvider schedulerProvider,
                                                CartExpressApi remoteApi, BaseSharedPreferences preferenceUtils) {
        // Parameters pass straight through in constructor order: application, scheduler,
        // CartExpressApi, preferences.
        return new CartShipmentViewModel(application, schedulerProvider, remoteApi, preferenceUtils);
    }

    SubstitutionViewModel provideCouponPresenter(Application application, SchedulerProvider schedulerProvider,
                                                 BaseSharedPreferences preferenceUtils, CartRxApi remoteApi) {
        return new SubstitutionViewModel(application, schedulerProvider, preferenceUtils, remoteApi);
    }
}
