package instorefragment;

import com.cysanex.base.utils.DataSourceProvider;
import com.jalladex.carrefour.instore.ui.fragment.payment.SelectPaymentOptionFragment;

/**
 * Members injector of SelectPaymentOptionFragment's own injected field; the base fragment's are
 * filled by InStoreFragmentInjector.
 */
public final class SelectPaymentOptionInjector {

  private SelectPaymentOptionInjector() {
  }

  public static void injectViewModelFactory(SelectPaymentOptionFragment instance,
      DataSourceProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
