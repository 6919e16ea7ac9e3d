/*
 * Static setters that write the navigation, order history and basket view models straight into the
 * order history fragment's fields. They do no checks, so whatever the caller passes, null
 * included, lands in the field.
 */
package orderhistoryview;

import app.fendemex.orders.OrderHistoryViewModel;
import app.fendemex.viewmodel.FendeMexViewModel;
import basket.items.BasketViewModel;
import com.jalladex.carrefouruae.fendemex.ui.orderhistory.view.fragment.SNGOrderHistoryFragment;

/**
 * Sets the order history screen's view models.
 */
public final class SNGOrderHistoryFragmentMembersInjector {
    /**
     * Each setter touches one field only, so the order in which they are called does not matter.
     */
    public static void injectNavigationViewModel(SNGOrderHistoryFragment instance, FendeMexViewModel navigationViewModel) {
        instance.navigationViewModel = navigationViewModel;
    }

    public static void injectOrderHistoryViewModel(SNGOrderHistoryFragment instance, OrderHistoryViewModel orderHistoryViewModel) {
        instance.orderHistoryViewModel = orderHistoryViewModel;
    }

    public static void injectBasketViewModel(SNGOrderHistoryFragment instance, BasketViewModel basketViewModel) {
        instance.basketViewModel = basketViewModel;
    }
}
