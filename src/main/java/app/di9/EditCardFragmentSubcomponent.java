/*
 * Declares a Dagger Android injector for EditCardFragment together with the nested factory type
 * that creates it.
 */
package app.di9;

import com.teldatec.features.payment.cards.view.EditCardFragment;

import dagger.android.AndroidInjector;

public interface EditCardFragmentSubcomponent  extends AndroidInjector<EditCardFragment>
{
    interface EditCardFragmentSubcomponentBuilder extends AndroidInjector.Factory<EditCardFragment> {

    }
}
