package store;

import app.fendemex.viewmodel.FendeMexViewModel;
import com.jalladex.carrefouruae.fendemex.ui.store.view.fragment.SCNGAvailableStoreMapDetailsScreen;
import store.select.StoreSelectViewModel;

/**
 * Sets the store screen's store and navigation view models.
 */
public final class SCNGAvailableStoreMapDetailsScreenMembersInjector {
    public static void injectStoreLocator(SCNGAvailableStoreMapDetailsScreen instance, StoreSelectViewModel value) {
        instance.storeViewModel = value;
    }

    public static void injectTracker(SCNGAvailableStoreMapDetailsScreen instance, FendeMexViewModel value) {
        instance.navigationViewModel = value;
    }
}
