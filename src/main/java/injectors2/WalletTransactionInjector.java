/*
 * Static setter that puts the given LorleTixViewModel into the lorleTixViewModel field of a
 * WalletTransactionFragment. The class keeps no state of its own.
 */
package injectors2;

import com.teldatec.features.payment.lorletix.fragment.WalletTransactionFragment;

import app.lorletix.LorleTixViewModel;


public final class WalletTransactionInjector {
    public static void injectTracker(WalletTransactionFragment instance, LorleTixViewModel tracker) {
        instance.lorleTixViewModel = tracker;
    }
}
