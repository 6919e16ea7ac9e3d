/*
 * Static setters that write the given view models straight into the fragment's fields. They do no
 * null check, so a null argument is stored as it is.
 */
package store;

import app.fendemex.viewmodel.FendeMexViewModel;
import com.jalladex.carrefouruae.fendemex.ui.store.view.fragment.AvailableStoresFragment;
import store.select.StoreSelectViewModel;

/**
 * Sets the store screen's store and navigation view models.
 */
public final class AvailableStoresFragmentMembersInjector {
    public static void injectStoreViewModel(AvailableStoresFragment instance, StoreSelectViewModel storeViewModel) {
        // A second call overwrites the earlier store view model.
        instance.storeViewModel = storeViewModel;
    }

    public static void injectNavigationViewModel(AvailableStoresFragment instance, FendeMexViewModel navigationViewModel) {
        instance.navigationViewModel = navigationViewModel;
    }
}
