/*
 * Static setters that write view-model references straight into two SCNGMoreFragment fields; they
 * only assign, so the instances must be supplied before the fragment reads those fields.
 */
package injection;

import com.jalladex.carrefouruae.fendemex.ui.more.view.fragment.SCNGMoreFragment;

import app.fendemex.viewmodel.FendeMexViewModel;
import scng.dashboard.viewmodel.ScngDashboardViewModel;

public final class SCNGMoreFragmentMembersInjector {

    public static void injectScngDashboardOptionsViewModel(SCNGMoreFragment instance, ScngDashboardViewModel scngDashboardViewModel) {
        instance.scngDashboardOptionsViewModel = scngDashboardViewModel;
    }

    public static void injectNavigationViewModel(SCNGMoreFragment fragment, FendeMexViewModel navigationViewModel) {
        fragment.navigationViewModel = navigationViewModel;
    }
}
