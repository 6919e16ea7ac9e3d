/*
 * Assigns two view models straight into fields of ScngSavedCardListFragment, one static method per
 * field; nothing here checks for null or enforces an order, so the caller sets both before the
 * fragment reads them.
 */
package savedcardlist;

import app.instore.payment.CardSelectionViewModel;
import payment.cards.viewmodel2.CardsViewModel;
import com.jalladex.carrefouruae.fendemex.ui.savedcard.ScngSavedCardListFragment;

/**
 * Sets the saved card list's default card and cards view models (from BaseCardsFragment).
 */
public final class ScngSavedCardListFragmentMembersInjector {
    public static void injectDefaultCardViewModel(ScngSavedCardListFragment instance, CardSelectionViewModel defaultCardViewModel) {
        instance.defaultCardViewModel = defaultCardViewModel;
    }

    public static void injectCardsViewModel(ScngSavedCardListFragment instance, CardsViewModel cardsViewModel) {
        instance.cardsViewModel = cardsViewModel;
    }
}
