/*
 * Static setters that place a CardsViewModel and a CardFlowViewModel into fields of a
 * CardsListFragment. Each call simply overwrites its field, null included.
 */
package payment.cards.di;

import com.teldatec.features.payment.cards.view.CardsListFragment;

import payment.cards.viewmodel2.CardFlowViewModel;

import payment.cards.viewmodel2.CardsViewModel;


public final class CardsListFragmentInjector {

  public static void injectCardsViewModel(CardsListFragment instance, CardsViewModel cardsViewModel) {
    instance.cardsViewModel = cardsViewModel;
  }

  /**
   * The CardFlowViewModel is kept in navigationViewModel.
   */
  public static void injectNavigationViewModel(
      CardsListFragment instance, CardFlowViewModel navigationViewModel) {
    instance.navigationViewModel = navigationViewModel;
  }
}
