/*
 * Declares a Dagger Android injector for SavedCardsActivity together with the nested factory type
 * that creates it.
 */
package app.di9;

import com.teldatec.features.payment.cards.view.SavedCardsActivity;

import dagger.android.AndroidInjector;

public interface SavedCardsActivitySubcomponent  extends AndroidInjector<SavedCardsActivity>
{
    interface SavedCardsActivitySubcomponentBuilder extends AndroidInjector.Factory<SavedCardsActivity> {

    }
}
