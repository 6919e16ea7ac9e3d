package fendemex.basket.injection;

import com.jalladex.carrefouruae.fendemex.ui.basket.view.fragment.BasketItemsListFragment;

import app.fendemex.viewmodel.FendeMexViewModel;
import basket.items.BasketItemsViewModel;
import basket.items.BasketViewModel;
import store.select.StoreSelectViewModel;

/**
 * Setters that assign each view model to the matching field of the fragment. Each call overwrites
 * whatever that field held before. Calls are independent, so their order does not matter.
 */
public final class BasketItemsListFragment_MembersInjector {
    public static void injectBasketItemsViewModel(BasketItemsListFragment instance, BasketItemsViewModel basketItemsViewModel) {
        instance.basketItemsViewModel = basketItemsViewModel;
    }

    public static void injectBasketViewModel(BasketItemsListFragment instance, BasketViewModel basketViewModel) {
        instance.basketViewModel = basketViewModel;
    }

    public static void injectNavigationViewModel(BasketItemsListFragment instance, FendeMexViewModel fendeMexViewModel) {
        instance.navigationViewModel = fendeMexViewModel;
    }

    public static void injectStoreSelectViewModel(BasketItemsListFragment instance, StoreSelectViewModel storeSelectViewModel) {
        instance.storeSelectViewModel = storeSelectViewModel;
    }
}
