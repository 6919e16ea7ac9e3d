package savedcardlist;

import app.instore.payment.CardSelectionViewModel;
import payment.cards.viewmodel2.CardsViewModel;
import com.jalladex.carrefouruae.fendemex.ui.savedcard.ScngSavedCardListFragment;

/**
 * Sets the saved card list's default card and cards view models (from BaseCardsFragment).
 */
public final class ScngSavedCardListFragmentMembersInjector {
    public static void injectSavedCardRepository(ScngSavedCardListFragment instance, CardSelectionViewModel value) {
        instance.defaultCardViewModel = value;
    }

    public static void injectLocationHelper(ScngSavedCardListFragment instance, CardsViewModel value) {
        instance.cardsViewModel = value;
    }
}
