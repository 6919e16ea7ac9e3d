package injectors2;

import app.lorletix.LorleTixViewModel;

import wn0.b_2;

public final class WalletInjector implements b_2<WalletTransactionFragment2> {
    /**
     * Same field write as WalletTransactionInjector, but for WalletTransactionFragment2.
     */
    public static void injectTracker(WalletTransactionFragment2 instance, LorleTixViewModel tracker) {
        instance.lorleTixViewModel = tracker;
    }
}
