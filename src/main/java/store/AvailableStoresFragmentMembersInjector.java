package store;

import app.fendemex.viewmodel.FendeMexViewModel;
import com.jalladex.carrefouruae.fendemex.ui.store.view.fragment.AvailableStoresFragment;
import store.select.StoreSelectViewModel;

/**
 * Sets the store screen's store and navigation view models.
 */
public final class AvailableStoresFragmentMembersInjector {
    public static void injectStoreLocator(AvailableStoresFragment instance, StoreSelectViewModel value) {
        instance.storeViewModel = value;
    }

    public static void injectTracker(AvailableStoresFragment instance, FendeMexViewModel value) {
        instance.navigationViewModel = value;
    }
}
