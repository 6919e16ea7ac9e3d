/*
 * Sets the two card view-model fields of FtgAddNewCardFragment from outside the class, one static
 * method per field; each writes the value straight into the fragment.
 */
package ps;

import app.instore.payment.CardSelectionViewModel;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.cards.addnew.ui.FtgAddNewCardFragment;
import payment.cards.viewmodel2.CardsViewModel;

/**
 * Members injector of the card fields FtgAddNewCardFragment declares (the FTG component calls it).
 */
public final class CardsFragment_MembersInjector {
  /**
   * Private; the class only holds its static methods.
   */
  private CardsFragment_MembersInjector() {
  }

  public static void injectDefaultCardViewModel(FtgAddNewCardFragment instance, CardSelectionViewModel defaultCardViewModel) {
    // Replaces whatever the field held before.
    instance.defaultCardViewModel = defaultCardViewModel;
  }

  public static void injectCardsViewModel(FtgAddNewCardFragment instance, CardsViewModel cardsViewModel) {
    // Replaces whatever the field held before; it is independent of the default-card field.
    instance.cardsViewModel = cardsViewModel;
  }
}
