package fendemex.basket.injection;

import com.jalladex.carrefouruae.fendemex.ui.basket.view.fragment.BasketItemsListFragment;

import app.fendemex.viewmodel.FendeMexViewModel;
import basket.items.BasketItemsViewModel;
import basket.items.BasketViewModel;
import store.select.StoreSelectViewModel;

/**
 * Each static method assigns one dependency directly into a field of the given fragment, with no
 * null check. Those fields must stay non-private for these assignments to compile.
 */
public final class BasketItemsListFragment_MembersInjector {
    public static void injectS0(BasketItemsListFragment instance, BasketItemsViewModel basketItemsViewModel) {
        instance.s0 = basketItemsViewModel;
    }

    public static void injectU0(BasketItemsListFragment instance, BasketViewModel basketViewModel) {
        instance.u0 = basketViewModel;
    }

    public static void injectR0(BasketItemsListFragment instance, FendeMexViewModel fendeMexViewModel) {
        instance.r0 = fendeMexViewModel;
    }

    public static void injectT0(BasketItemsListFragment instance, StoreSelectViewModel storeSelectViewModel) {
        instance.t0 = storeSelectViewModel;
    }
}
