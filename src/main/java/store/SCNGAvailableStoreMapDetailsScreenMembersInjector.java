/*
 * Static setters that write the given view models straight into the map details screen's fields.
 * They do no null check, so a null argument is stored as it is.
 */
package store;

import app.fendemex.viewmodel.FendeMexViewModel;
import com.jalladex.carrefouruae.fendemex.ui.store.view.fragment.SCNGAvailableStoreMapDetailsScreen;
import store.select.StoreSelectViewModel;

/**
 * Sets the store screen's store and navigation view models.
 */
public final class SCNGAvailableStoreMapDetailsScreenMembersInjector {
    public static void injectStoreViewModel(SCNGAvailableStoreMapDetailsScreen instance, StoreSelectViewModel storeViewModel) {
        instance.storeViewModel = storeViewModel;
    }

    public static void injectNavigationViewModel(SCNGAvailableStoreMapDetailsScreen instance, FendeMexViewModel navigationViewModel) {
        // A second call overwrites the earlier navigation view model.
        instance.navigationViewModel = navigationViewModel;
    }
}
