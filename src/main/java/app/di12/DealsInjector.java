package app.di12;

import app.checkout.members.DealsFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link DealsFragment}.
 */
public interface DealsInjector extends AndroidInjector<DealsFragment> {

    /**
     * Creates this injector for one DealsFragment instance at a time.
     */
    interface Builder extends AndroidInjector.Factory<DealsFragment> {
    }
}
