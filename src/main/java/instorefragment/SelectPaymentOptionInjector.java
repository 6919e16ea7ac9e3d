package instorefragment;

import com.cysanex.base.utils.DataSourceProvider;
import com.jalladex.carrefour.instore.ui.fragment.payment.SelectPaymentOptionFragment;

/**
 * Sets the scheduler provider of the payment option screen.
 */
public final class SelectPaymentOptionInjector {
    public static void injectDataSourceProvider(SelectPaymentOptionFragment instance, DataSourceProvider value) {
        instance.viewModelFactory = value;
    }
}
