package app.di12;

import app.helpcenter.CustomerCareFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link CustomerCareFragment}.
 */
public interface CustomerCareInjector extends AndroidInjector<CustomerCareFragment> {

    /**
     * Creates this injector for one CustomerCareFragment instance at a time.
     */
    interface Builder extends AndroidInjector.Factory<CustomerCareFragment> {
    }
}
