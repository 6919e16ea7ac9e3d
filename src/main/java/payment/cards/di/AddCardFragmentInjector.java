/*
 * Static setters that place a CardsViewModel and a CardFlowViewModel into fields of an
 * AddCardFragment. Each call simply overwrites its field, null included.
 */
package payment.cards.di;

import com.teldatec.features.payment.cards.view.AddCardFragment;

import payment.cards.viewmodel2.CardFlowViewModel;

import payment.cards.viewmodel2.CardsViewModel;


public final class AddCardFragmentInjector {

  public static void injectCardsViewModel(AddCardFragment instance, CardsViewModel cardsViewModel) {
    instance.cardsViewModel = cardsViewModel;
  }

  /**
   * The CardFlowViewModel is kept in navigationViewModel.
   */
  public static void injectNavigationViewModel(
      AddCardFragment instance, CardFlowViewModel navigationViewModel) {
    instance.navigationViewModel = navigationViewModel;
  }
}
