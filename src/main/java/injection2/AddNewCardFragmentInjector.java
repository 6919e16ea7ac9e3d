package injection2;

import com.jalladex.carrefouruae.fendemex.ui.onboardingaddnewcard.fragment.AddNewCardFragmentScng;

import payment.cards.viewmodel2.CardsViewModel;

import dagger.MembersInjector;

import app.instore.payment.CardSelectionViewModel;
import app.instore.payment.InStorePaymentViewModel;

import app.fendemex.viewmodel.FendeMexViewModel;

/**
 * Each static method assigns one view model field on the fragment; the field set follows the
 * parameter type, not the method name.
 */
public final class AddNewCardFragmentInjector implements MembersInjector<AddNewCardFragmentScng> {

    public static void injectViewModelFactory(AddNewCardFragmentScng instance, CardsViewModel cardsViewModel) {
        instance.cardsViewModel = cardsViewModel;
    }

    public static void injectAnalytics(AddNewCardFragmentScng instance, CardSelectionViewModel defaultCardViewModel) {
        instance.defaultCardViewModel = defaultCardViewModel;
    }

    public static void injectConfig(AddNewCardFragmentScng instance, InStorePaymentViewModel inStoreNavigationViewModel) {
        instance.inStoreNavigationViewModel = inStoreNavigationViewModel;
    }

    public static void injectRouter(AddNewCardFragmentScng instance, FendeMexViewModel navigationViewModel) {
        instance.navigationViewModel = navigationViewModel;
    }
}
