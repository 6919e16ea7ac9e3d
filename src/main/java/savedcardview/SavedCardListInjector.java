/*
 * Writes a FendeMexViewModel into ScngSavedCardListFragment.navigationViewModel; the fragment's
 * card view models are set by ScngSavedCardListFragmentMembersInjector.
 */
package savedcardview;

import app.fendemex.viewmodel.FendeMexViewModel;
import com.jalladex.carrefouruae.fendemex.ui.savedcard.ScngSavedCardListFragment;

/**
 * Sets the saved card list's navigation view model.
 */
public final class SavedCardListInjector {
    public static void injectNavigationViewModel(ScngSavedCardListFragment instance, FendeMexViewModel navigationViewModel) {
        instance.navigationViewModel = navigationViewModel;
    }
}
