/*
 * Dagger members injector that fills the add-new-card fragment's four view model fields from their
 * providers. injectMembers asks each provider once and hands the result to a static setter that
 * writes the field directly, so those fields must be public for code in this package to reach
 * them. Because the setters are static, a single field can be assigned without building the
 * injector.
 */
package injection2;

import com.jalladex.carrefouruae.fendemex.ui.onboardingaddnewcard.fragment.AddNewCardFragmentScng;

import payment.cards.viewmodel2.CardsViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.instore.payment.CardSelectionViewModel;
import app.instore.payment.InStorePaymentViewModel;

import app.fendemex.viewmodel.FendeMexViewModel;

/**
 * Each static method assigns one view model field on the fragment.
 */
public final class AddNewCardFragmentInjector implements MembersInjector<AddNewCardFragmentScng> {
    /**
     * Providers are asked again on every injectMembers call, so their scoping decides whether
     * fragments share a view model.
     */
    private final Provider<CardsViewModel> cardsViewModelProvider;

    private final Provider<CardSelectionViewModel> defaultCardViewModelProvider;

    private final Provider<InStorePaymentViewModel> inStoreNavigationViewModelProvider;

    private final Provider<FendeMexViewModel> navigationViewModelProvider;

    public AddNewCardFragmentInjector(Provider<CardsViewModel> cardsViewModelProvider,
            Provider<CardSelectionViewModel> defaultCardViewModelProvider,
            Provider<InStorePaymentViewModel> inStoreNavigationViewModelProvider,
            Provider<FendeMexViewModel> navigationViewModelProvider) {
        this.cardsViewModelProvider = cardsViewModelProvider;
        this.defaultCardViewModelProvider = defaultCardViewModelProvider;
        this.inStoreNavigationViewModelProvider = inStoreNavigationViewModelProvider;
        this.navigationViewModelProvider = navigationViewModelProvider;
    }

    /**
     * Fields are assigned in this order, so a provider that throws leaves the later fields unset.
     */
    @Override
    public void injectMembers(AddNewCardFragmentScng instance) {
        injectCardsViewModel(instance, cardsViewModelProvider.get());
        injectDefaultCardViewModel(instance, defaultCardViewModelProvider.get());
        injectInStoreNavigationViewModel(instance, inStoreNavigationViewModelProvider.get());
        injectNavigationViewModel(instance, navigationViewModelProvider.get());
    }


    /**
     * A plain field write with no null check, so a null view model is stored as is.
     */
    public static void injectCardsViewModel(AddNewCardFragmentScng instance, CardsViewModel cardsViewModel) {
        instance.cardsViewModel = cardsViewModel;
    }

    public static void injectDefaultCardViewModel(AddNewCardFragmentScng instance, CardSelectionViewModel defaultCardViewModel) {
        instance.defaultCardViewModel = defaultCardViewModel;
    }

    public static void injectInStoreNavigationViewModel(AddNewCardFragmentScng instance, InStorePaymentViewModel inStoreNavigationViewModel) {
        instance.inStoreNavigationViewModel = inStoreNavigationViewModel;
    }

    public static void injectNavigationViewModel(AddNewCardFragmentScng instance, FendeMexViewModel navigationViewModel) {
        instance.navigationViewModel = navigationViewModel;
    }
}
