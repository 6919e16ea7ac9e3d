package app.di12;

import com.jalladex.carrefouruae.feature.loyalty.ui.fragment.TransactionHistoryFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link TransactionHistoryFragment}.
 */
public interface TransactionHistoryInjector extends AndroidInjector<TransactionHistoryFragment> {

    /**
     * Creates this injector for one TransactionHistoryFragment instance when it is injected.
     */
    interface Builder extends AndroidInjector.Factory<TransactionHistoryFragment> {
    }
}
