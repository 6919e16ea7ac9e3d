/*
 * Static setters that write the instructions screen's injected fields directly, with no checks.
 * The preferences go to the field named mBaseSharedPreferences.
 */
package instructions;

import app.fendemex.viewmodel.FendeMexViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.jalladex.carrefouruae.fendemex.ui.instructions.view.fragment.InstructionsMainFragment;

/**
 * Sets the instructions screen's navigation view model and preferences.
 */
public final class InstructionsMainFragmentMembersInjector {
    /**
     * A null view model is stored as it is.
     */
    public static void injectNavigationViewModel(InstructionsMainFragment instance, FendeMexViewModel navigationViewModel) {
        instance.navigationViewModel = navigationViewModel;
    }

    public static void injectBaseSharedPreferences(InstructionsMainFragment instance, BaseSharedPreferences value) {
        instance.mBaseSharedPreferences = value;
    }
}
