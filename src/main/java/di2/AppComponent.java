/*
 * Declares the food-to-go feature's injection entry points: one inject overload per fragment, view
 * or activity whose fields need filling, plus one accessor for the product view model factory. It
 * extends the shared injection.AppComponent, so a holder of this type also has every entry point
 * declared there. Java picks an overload by the argument's compile-time type, so callers must pass
 * the concrete screen class for its own fields to be filled.
 */
package di2;

import com.jalladex.carrefour.instore.ui.fragment.payment.SelectPaymentOptionFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.addons.ui.FtgAddOnsBottomSheetFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.address.ui.FtgOrderCollectionPreferenceFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.cards.addnew.ui.FtgAddNewCardFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.cards.list.ui.FtgPaymentCardsListFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.cart.ui.FtgCartFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.discover.MftgDiscoverFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.home.ui.FtgHomeFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.instruction.ui.FtgInstructionsFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.intermediate.ui.FtgCreateBasketFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui.FtgLandingFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.more.ui.FtgMoreFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.orderdetails.ui.FtgOrderDetailsFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.orders.ui.FtgOrdersFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.productlist.ui.GarriRixListFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.store.ui.FtgMapDetailFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.store.ui.FtgStoreListFragment;

import app.ftg.cart.ProductViewModelFactory;
import app.instore.view.NewCardView;

/**
 * The food-to-go screens' component (FtgComponent.newBuilder() builds it): fills each screen's
 * fields and hands out the view model factory. The FTG activity gives it to its fragments.
 */
public interface AppComponent extends injection.AppComponent {

    void inject(FtgHomeFragment fragment);

    void inject(FtgCreateBasketFragment fragment);

    void inject(FtgOrdersFragment fragment);

    void inject(FtgStoreListFragment fragment);

    /**
     * The only entry point here that takes a view rather than a fragment or activity.
     */
    void inject(NewCardView view);

    void inject(FtgLandingFragment fragment);

    void inject(GarriRixListFragment fragment);

    void inject(FtgAddNewCardFragment fragment);

    void inject(FtgAddOnsBottomSheetFragment fragment);

    /**
     * This fragment lives in the in-store package, yet it is filled through this component like
     * the food-to-go screens.
     */
    void inject(SelectPaymentOptionFragment fragment);

    void inject(FtgInstructionsFragment fragment);

    void inject(FtgMapDetailFragment fragment);

    void inject(FtgOrderCollectionPreferenceFragment fragment);

    void inject(FtgPaymentCardsListFragment fragment);

    void inject(FtgMoreFragment fragment);

    void inject(MftgDiscoverFragment fragment);

    /**
     * Returns an object instead of filling fields, so any code holding the component can get the
     * factory without an inject call.
     */
    ProductViewModelFactory viewModelFactory();

    void inject(FtgOrderDetailsFragment fragment);

    void inject(FtgCartFragment fragment);

    void inject(FtgMainActivity activity);
}
