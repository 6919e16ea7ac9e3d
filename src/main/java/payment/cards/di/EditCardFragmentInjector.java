/*
 * Static setters that place a CardsViewModel and a CardFlowViewModel into fields of an
 * EditCardFragment. Each call simply overwrites its field, null included.
 */
package payment.cards.di;

import com.teldatec.features.payment.cards.view.EditCardFragment;

import payment.cards.viewmodel2.CardFlowViewModel;

import payment.cards.viewmodel2.CardsViewModel;


public final class EditCardFragmentInjector {

  public static void injectCardsViewModel(EditCardFragment instance, CardsViewModel cardsViewModel) {
    instance.cardsViewModel = cardsViewModel;
  }

  /**
   * The CardFlowViewModel is kept in navigationViewModel.
   */
  public static void injectNavigationViewModel(
      EditCardFragment instance, CardFlowViewModel navigationViewModel) {
    instance.navigationViewModel = navigationViewModel;
  }
}
