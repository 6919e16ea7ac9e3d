/*
 * Assigns a CardFlowViewModel to a SavedCardsActivity's navigationViewModel field; a repeat call
 * overwrites it, and null is stored as given.
 */
package payment.cards.di;

import com.teldatec.features.payment.cards.view.SavedCardsActivity;

import payment.cards.viewmodel2.CardFlowViewModel;


public final class SavedCardsActivityInjector {

  public static void injectNavigationViewModel(
      SavedCardsActivity instance, CardFlowViewModel navigationViewModel) {
    instance.navigationViewModel = navigationViewModel;
  }
}
