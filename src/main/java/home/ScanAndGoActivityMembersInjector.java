package home;

import app.fendemex.viewmodel.FendeMexViewModel;
import app.instore.payment.InStorePaymentViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity;

/**
 * Sets the scan-and-go activity's view models and preferences.
 */
public final class ScanAndGoActivityMembersInjector {
    public static void injectTracker(FendeMexActivity instance, FendeMexViewModel value) {
        instance.navigationViewModel = value;
    }

    public static void injectUserSession(FendeMexActivity instance, InStorePaymentViewModel value) {
        instance.inStoreNavigationViewModel = value;
    }

    public static void injectBaseSharedPreferences(FendeMexActivity instance, BaseSharedPreferences value) {
        instance.mBaseSharedPreferences = value;
    }
}
