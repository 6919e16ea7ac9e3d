/*
 * Static setters that write the default card and cards view models into a cards fragment's fields.
 * The wildcard parameter lets one injector serve the fragment for any type argument.
 */
package payment.cards;

import app.instore.payment.CardSelectionViewModel;
import payment.cards.viewmodel2.CardsViewModel;

/**
 * Members injector of the fields BaseCardsFragment declares (the FTG component calls it).
 */
public final class BaseCardsFragment_MembersInjector {
  private BaseCardsFragment_MembersInjector() {
  }

  public static void injectDefaultCardViewModel(BaseCardsFragment<?> instance, CardSelectionViewModel defaultCardViewModel) {
    instance.defaultCardViewModel = defaultCardViewModel;
  }

  public static void injectCardsViewModel(BaseCardsFragment<?> instance, CardsViewModel cardsViewModel) {
    instance.cardsViewModel = cardsViewModel;
  }
}
