/*
 * Static setters that write FendeMexActivity's navigation view model, in-store payment view model
 * and shared preferences straight into its fields, one field per call.
 */
package home;

import app.fendemex.viewmodel.FendeMexViewModel;
import app.instore.payment.InStorePaymentViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity;

/**
 * Sets the scan-and-go activity's view models and preferences.
 */
public final class ScanAndGoActivityMembersInjector {
    public static void injectNavigationViewModel(FendeMexActivity instance, FendeMexViewModel navigationViewModel) {
        instance.navigationViewModel = navigationViewModel;
    }

    /**
     * The in-store payment view model goes into the field named inStoreNavigationViewModel.
     */
    public static void injectInStoreNavigationViewModel(FendeMexActivity instance, InStorePaymentViewModel inStoreNavigationViewModel) {
        instance.inStoreNavigationViewModel = inStoreNavigationViewModel;
    }

    public static void injectBaseSharedPreferences(FendeMexActivity instance, BaseSharedPreferences value) {
        instance.mBaseSharedPreferences = value;
    }
}
