package orderhistoryview;

import app.fendemex.orders.OrderHistoryViewModel;
import app.fendemex.viewmodel.FendeMexViewModel;
import basket.items.BasketViewModel;
import com.jalladex.carrefouruae.fendemex.ui.orderhistory.view.fragment.SNGOrderHistoryFragment;

/**
 * Sets the order history screen's view models.
 */
public final class SNGOrderHistoryFragmentMembersInjector {
    public static void injectTracker(SNGOrderHistoryFragment instance, FendeMexViewModel value) {
        instance.navigationViewModel = value;
    }

    public static void injectOrderHistoryRepository(SNGOrderHistoryFragment instance, OrderHistoryViewModel value) {
        instance.orderHistoryViewModel = value;
    }

    public static void injectBasketRepository(SNGOrderHistoryFragment instance, BasketViewModel value) {
        instance.basketViewModel = value;
    }
}
