package app.di12;

import currency.list.CurrencyListFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link CurrencyListFragment}.
 */
public interface CurrencyListInjector extends AndroidInjector<CurrencyListFragment> {

    /**
     * Creates this injector for one CurrencyListFragment instance at a time.
     */
    interface Builder extends AndroidInjector.Factory<CurrencyListFragment> {
    }
}
