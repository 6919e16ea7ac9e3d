/*
 * Holds a single static setter that assigns the FendeMexViewModel straight into
 * SCNGSettingsFragment's navigationViewModel field, with no null check.
 */
package settings;

import app.fendemex.viewmodel.FendeMexViewModel;
import com.jalladex.carrefouruae.fendemex.ui.settings.view.fragment.SCNGSettingsFragment;

/**
 * Sets the settings screen's navigation view model.
 */
public final class SCNGSettingsFragmentMembersInjector {
    public static void injectNavigationViewModel(SCNGSettingsFragment instance, FendeMexViewModel navigationViewModel) {
        instance.navigationViewModel = navigationViewModel;
    }
}
