/*
 * Fills eight fields of the checkout order activity from providers. The constructor stores one
 * Provider per dependency, and injectMembers calls get() once on each, in declaration order,
 * handing each result to a static setter that assigns one field directly. The static setters also
 * work alone, so a caller can set one field without any provider. No null check is made, so a null
 * from a provider is stored as is.
 */
package checkout.inject;

import analytics.event.AnalyticsEventHandler;
import app.cart.CheckoutCartViewModel;
import app.cart.LoyaltyPointsViewModel;
import app.cart3.CartShipmentViewModel;
import app.cart3.PlaceOrderViewModel;
import app.cart6.CheckoutAnalytics;
import app.contentcards.AnalyticsTracker;
import com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityV2;
import com.cysanex.base.feature.criteo.AdtechViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckoutOrderActivityV2_MembersInjector implements MembersInjector<CheckoutOrderActivityV2> {
    private final Provider<AnalyticsTracker> brazeRepoProvider;
    private final Provider<CheckoutCartViewModel> cartViewModelProvider;
    private final Provider<CheckoutAnalytics> checkoutAnalyticsProvider;
    private final Provider<PlaceOrderViewModel> placeOrderViewModelProvider;
    private final Provider<AnalyticsEventHandler> trackerAPIProvider;
    private final Provider<LoyaltyPointsViewModel> pointsEarnedViewModelProvider;
    private final Provider<CartShipmentViewModel> cartShipmentViewModelProvider;
    private final Provider<AdtechViewModel> adtechViewModelProvider;

    /**
     * Every parameter has a distinct type argument, so passing two providers in swapped positions
     * fails to compile.
     */
    public CheckoutOrderActivityV2_MembersInjector(Provider<AnalyticsTracker> brazeRepoProvider,
            Provider<CheckoutCartViewModel> cartViewModelProvider, Provider<CheckoutAnalytics> checkoutAnalyticsProvider,
            Provider<PlaceOrderViewModel> placeOrderViewModelProvider, Provider<AnalyticsEventHandler> trackerAPIProvider,
            Provider<LoyaltyPointsViewModel> pointsEarnedViewModelProvider,
            Provider<CartShipmentViewModel> cartShipmentViewModelProvider, Provider<AdtechViewModel> adtechViewModelProvider) {
        this.brazeRepoProvider = brazeRepoProvider;
        this.cartViewModelProvider = cartViewModelProvider;
        this.checkoutAnalyticsProvider = checkoutAnalyticsProvider;
        this.placeOrderViewModelProvider = placeOrderViewModelProvider;
        this.trackerAPIProvider = trackerAPIProvider;
        this.pointsEarnedViewModelProvider = pointsEarnedViewModelProvider;
        this.cartShipmentViewModelProvider = cartShipmentViewModelProvider;
        this.adtechViewModelProvider = adtechViewModelProvider;
    }

    @Override
    public void injectMembers(CheckoutOrderActivityV2 instance) {
        // Whether each get() yields a new or a shared object depends on the provider passed to the
        // constructor.
        injectBrazeRepo(instance, brazeRepoProvider.get());
        injectCartViewModel(instance, cartViewModelProvider.get());
        injectCheckoutAnalytics(instance, checkoutAnalyticsProvider.get());
        injectPlaceOrderViewModel(instance, placeOrderViewModelProvider.get());
        injectTrackerAPI(instance, trackerAPIProvider.get());
        injectPointsEarnedViewModel(instance, pointsEarnedViewModelProvider.get());
        injectCartShipmentViewModel(instance, cartShipmentViewModelProvider.get());
        // Each setter assigns a different field, so one call sets all eight, and calling
        // injectMembers again replaces each field with a fresh get() result.
        injectAdtechViewModel(instance, adtechViewModelProvider.get());
    }

    public final static void injectBrazeRepo(CheckoutOrderActivityV2 instance, AnalyticsTracker dependency) {
        // Direct field assignment from another package means the activity's fields must be public.
        instance.brazeRepo = dependency;
    }

    public final static void injectCartViewModel(CheckoutOrderActivityV2 instance, CheckoutCartViewModel dependency) {
        instance.cartViewModel = dependency;
    }

    public final static void injectCheckoutAnalytics(CheckoutOrderActivityV2 instance,
            CheckoutAnalytics dependency) {
        instance.checkoutAnalytics = dependency;
    }

    public final static void injectPlaceOrderViewModel(CheckoutOrderActivityV2 instance,
            PlaceOrderViewModel dependency) {
        instance.placeOrderViewModel = dependency;
    }

    public final static void injectTrackerAPI(CheckoutOrderActivityV2 instance,
            AnalyticsEventHandler dependency) {
        // The value from trackerAPIProvider is stored in mafTrackerAPI, not in a field named
        // trackerAPI.
        instance.mafTrackerAPI = dependency;
    }

    public final static void injectPointsEarnedViewModel(CheckoutOrderActivityV2 instance,
            LoyaltyPointsViewModel dependency) {
        instance.pointsEarnedViewModel = dependency;
    }

    public final static void injectCartShipmentViewModel(CheckoutOrderActivityV2 instance,
            CartShipmentViewModel dependency) {
        instance.cartShipmentViewModel = dependency;
    }

    public final static void injectAdtechViewModel(CheckoutOrderActivityV2 instance,
            AdtechViewModel adtechViewModel) {
        instance.adtechViewModel = adtechViewModel;
    }
}
