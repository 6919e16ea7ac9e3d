package injectors2;

import com.teldatec.features.payment.lorletix.fragment.WalletTransactionFragment;

import app.lorletix.LorleTixViewModel;

import wn0.b_2;

public final class WalletTransactionInjector implements b_2<WalletTransactionFragment> {
    /**
     * Assigns the fragment's field directly, so that field cannot be private.
     */
    public static void injectTracker(WalletTransactionFragment instance, LorleTixViewModel tracker) {
        instance.lorleTixViewModel = tracker;
    }
}
