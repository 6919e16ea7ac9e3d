/*
 * Single static setter that stores a LorleTixViewModel in the lorleTixViewModel field of a
 * WalletTransactionFragment2.
 */
package injectors2;

import app.lorletix.LorleTixViewModel;


public final class WalletInjector {
    public static void injectTracker(WalletTransactionFragment2 instance, LorleTixViewModel tracker) {
        instance.lorleTixViewModel = tracker;
    }
}
