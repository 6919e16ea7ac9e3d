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
 * does not matter. injectViewModel fills permissionViewModel. injectNavigationViewModel and
 * injectInStoreNavigationViewModel receive FendeMexViewModel and InStorePaymentViewModel.
 */
public final class RennoRelQRCodeFragmentMembersInjector {
    public static void injectBasketViewModel(RennoRelQRCodeFragment rennoRelQRCodeFragment, BasketViewModel basketViewModel) {
        rennoRelQRCodeFragment.basketViewModel = basketViewModel;
    }

    public static void injectBusViewModel(RennoRelQRCodeFragment rennoRelQRCodeFragment, BusQrStoreViewModel busQrStoreViewModel) {
        rennoRelQRCodeFragment.busViewModel = busQrStoreViewModel;
    }

    public static void injectInStoreNavigationViewModel(RennoRelQRCodeFragment rennoRelQRCodeFragment, InStorePaymentViewModel inStorePaymentViewModel) {
        rennoRelQRCodeFragment.inStoreNavigationViewModel = inStorePaymentViewModel;
    }

    public static void injectNavigationViewModel(RennoRelQRCodeFragment rennoRelQRCodeFragment, FendeMexViewModel fendeMexViewModel) {
        rennoRelQRCodeFragment.navigationViewModel = fendeMexViewModel;
    }

    public static void injectPaymentModeViewModel(RennoRelQRCodeFragment rennoRelQRCodeFragment, PaymentMethodsViewModel paymentMethodsViewModel) {
        rennoRelQRCodeFragment.paymentModeViewModel = paymentMethodsViewModel;
    }

    public static void injectViewModel(RennoRelQRCodeFragment rennoRelQRCodeFragment, LocationPermissionViewModel locationPermissionViewModel) {
        rennoRelQRCodeFragment.permissionViewModel = locationPermissionViewModel;
    }
}
