/*
 * Declares a Dagger Android injector for CardsListFragment together with the nested factory type
 * that creates it.
 */
package app.di9;

import com.teldatec.features.payment.cards.view.CardsListFragment;

import dagger.android.AndroidInjector;

public interface CardsListFragmentSubcomponent  extends AndroidInjector<CardsListFragment>
{
    interface CardsListFragmentSubcomponentBuilder extends AndroidInjector.Factory<CardsListFragment> {

    }
}
