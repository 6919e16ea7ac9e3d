/*
 * Declares a Dagger Android injector for AddCardFragment together with the nested factory type
 * that creates it.
 */
package app.di9;

import com.teldatec.features.payment.cards.view.AddCardFragment;

import dagger.android.AndroidInjector;

public interface AddCardFragmentSubcomponent  extends AndroidInjector<AddCardFragment>
{
    interface AddCardFragmentSubcomponentBuilder extends AndroidInjector.Factory<AddCardFragment> {

    }
}
