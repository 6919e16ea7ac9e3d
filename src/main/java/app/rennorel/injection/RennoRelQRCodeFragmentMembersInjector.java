/*
 * Assigns six view models to fields of RennoRelQRCodeFragment, one static method per field, each a
 * single assignment. The fragment is in another package, so each of these fields has to be public
 * for the assignments to compile.
 */
package app.rennorel.injection;

import basket.items.BasketViewModel;

import app.store.scan.BusQrStoreViewModel;

import com.jalladex.carrefouruae.fendemex.ui.bus.view.fragment.RennoRelQRCodeFragment;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;

import app.instore.payment.InStorePaymentViewModel;

import app.loyalty.burn.PaymentMethodsViewModel;

import app.fendemex.viewmodel.FendeMexViewModel;

/**
 * Each static method sets one fragment field directly, with no null check, and the order of calls
 * does not matter. injectNavigationViewModel and
 * injectInStoreNavigationViewModel receive FendeMexViewModel and InStorePaymentViewModel.
 */
public final class RennoRelQRCodeFragmentMembersInjector {
    /**
     * Like every method here it overwrites the field, so a second call replaces the view model set
     * earlier.
     */
    public static void injectBasketViewModel(RennoRelQRCodeFragment rennoRelQRCodeFragment, BasketViewModel basketViewModel) {
        rennoRelQRCodeFragment.basketViewModel = basketViewModel;
    }

    public static void injectBusViewModel(RennoRelQRCodeFragment rennoRelQRCodeFragment, BusQrStoreViewModel busViewModel) {
        rennoRelQRCodeFragment.busViewModel = busViewModel;
    }

    public static void injectInStoreNavigationViewModel(RennoRelQRCodeFragment rennoRelQRCodeFragment, InStorePaymentViewModel inStoreNavigationViewModel) {
        rennoRelQRCodeFragment.inStoreNavigationViewModel = inStoreNavigationViewModel;
    }

    public static void injectNavigationViewModel(RennoRelQRCodeFragment rennoRelQRCodeFragment, FendeMexViewModel navigationViewModel) {
        rennoRelQRCodeFragment.navigationViewModel = navigationViewModel;
    }

    /**
     * The field paymentModeViewModel holds a PaymentMethodsViewModel.
     */
    public static void injectPaymentModeViewModel(RennoRelQRCodeFragment rennoRelQRCodeFragment, PaymentMethodsViewModel paymentModeViewModel) {
        rennoRelQRCodeFragment.paymentModeViewModel = paymentModeViewModel;
    }

    /**
     * The field permissionViewModel holds a LocationPermissionViewModel.
     */
    public static void injectPermissionViewModel(RennoRelQRCodeFragment rennoRelQRCodeFragment, LocationPermissionViewModel permissionViewModel) {
        rennoRelQRCodeFragment.permissionViewModel = permissionViewModel;
    }
}
