/*
 * Static setters that assign ReturnOrderActivity's injected fields directly, so those fields must
 * stay reachable from this package.
 */
package app.returnorder.paging;

import app.returns.analytics.ReturnsAnalytics;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.postorder.returnorder.ReturnOrderActivity;
import returnorder.RmaNumberViewModel;

/**
 * Sets ReturnOrderActivity's injected fields (the returns component's members injection).
 */
public final class ReturnOrderMembersInjector {
    /**
     * Only static use; no instances.
     */
    private ReturnOrderMembersInjector() {
    }

    /**
     * The field named returnViewModel receives a ReturnsAnalytics instance.
     */
    public static void injectReturnViewModel(ReturnOrderActivity instance, ReturnsAnalytics returnViewModel) {
        instance.returnViewModel = returnViewModel;
    }

    /**
     * Assigns the RmaNumberViewModel to the activity's navigation field.
     */
    public static void injectNavigationViewModel(ReturnOrderActivity instance, RmaNumberViewModel navigationViewModel) {
        instance.navigationViewModel = navigationViewModel;
    }

    /**
     * Assigns the shared preferences to the activity's prefs field.
     */
    public static void injectSharedPreferences(ReturnOrderActivity instance, BaseSharedPreferences prefs) {
        instance.prefs = prefs;
    }
}
