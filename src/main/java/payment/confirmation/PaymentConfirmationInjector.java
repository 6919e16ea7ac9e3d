/*
 * Fills the dependency fields of a PaymentConfirmationFragment from eight providers: one for
 * shared preferences and seven for view models. create or the constructor captures the providers.
 * Each injectMembers call then asks every provider for a value once and writes it through the
 * matching static setter, in a fixed order. The setters can also be called alone to set one field.
 * Whether get() returns a fresh or a shared object is decided by each provider, not here.
 */
package payment.confirmation;

import com.jalladex.carrefouruae.fendemex.ui.paymentconfirmation.fragment.PaymentConfirmationFragment;
import com.cysanex.base.utils.BaseSharedPreferences;

import instore.payment.FendeMexConfirmationViewModel;

import basket.items.BasketViewModel;

import app.instore.payment.InStorePaymentViewModel;

import app.loyalty.burn.PaymentMethodsViewModel;

import app.fendemex.viewmodel.FendeMexViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.fendemex.orders.OrderHistoryViewModel;

import instore.payment.StoreReceiptViewModel;

/**
 * Static setters that each write one field of the fragment directly, so those fields must stay
 * visible to this package.
 */
public final class PaymentConfirmationInjector implements MembersInjector<PaymentConfirmationFragment> {
    /**
     * The eight providers are held for the injector's lifetime and queried again on every
     * injectMembers call.
     */
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<BasketViewModel> basketViewModelProvider;

    private final Provider<InStorePaymentViewModel> inStoreNavigationViewModelProvider;

    private final Provider<StoreReceiptViewModel> mReceiptViewModelProvider;

    private final Provider<FendeMexViewModel> navigationViewModelProvider;

    private final Provider<OrderHistoryViewModel> orderHistoryViewModelProvider;

    private final Provider<FendeMexConfirmationViewModel> paymentConfirmationViewModelProvider;

    private final Provider<PaymentMethodsViewModel> paymentModeViewModelProvider;

    /**
     * Stores the providers without checking them; a null provider fails only when injectMembers
     * calls get() on it.
     */
    public PaymentConfirmationInjector(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<BasketViewModel> basketViewModelProvider,
            Provider<InStorePaymentViewModel> inStoreNavigationViewModelProvider,
            Provider<StoreReceiptViewModel> mReceiptViewModelProvider,
            Provider<FendeMexViewModel> navigationViewModelProvider,
            Provider<OrderHistoryViewModel> orderHistoryViewModelProvider,
            Provider<FendeMexConfirmationViewModel> paymentConfirmationViewModelProvider,
            Provider<PaymentMethodsViewModel> paymentModeViewModelProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.basketViewModelProvider = basketViewModelProvider;
        this.inStoreNavigationViewModelProvider = inStoreNavigationViewModelProvider;
        this.mReceiptViewModelProvider = mReceiptViewModelProvider;
        this.navigationViewModelProvider = navigationViewModelProvider;
        this.orderHistoryViewModelProvider = orderHistoryViewModelProvider;
        this.paymentConfirmationViewModelProvider = paymentConfirmationViewModelProvider;
        this.paymentModeViewModelProvider = paymentModeViewModelProvider;
    }

    /**
     * Same as the constructor, but returns the MembersInjector interface type, so callers depend
     * on the interface rather than on this class.
     */
    public static MembersInjector<PaymentConfirmationFragment> create(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<BasketViewModel> basketViewModelProvider,
            Provider<InStorePaymentViewModel> inStoreNavigationViewModelProvider,
            Provider<StoreReceiptViewModel> mReceiptViewModelProvider,
            Provider<FendeMexViewModel> navigationViewModelProvider,
            Provider<OrderHistoryViewModel> orderHistoryViewModelProvider,
            Provider<FendeMexConfirmationViewModel> paymentConfirmationViewModelProvider,
            Provider<PaymentMethodsViewModel> paymentModeViewModelProvider) {
        return new PaymentConfirmationInjector(baseSharedPreferencesProvider, basketViewModelProvider, inStoreNavigationViewModelProvider, mReceiptViewModelProvider, navigationViewModelProvider, orderHistoryViewModelProvider, paymentConfirmationViewModelProvider, paymentModeViewModelProvider);
    }

    /**
     * Each provider is asked once per call. If a get() throws, the fields before it are already
     * written and those after it stay unset; for example, a failure at the fourth provider leaves
     * three fields filled.
     */
    @Override
    public void injectMembers(PaymentConfirmationFragment instance) {
        injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
        injectBasketViewModel(instance, basketViewModelProvider.get());
        injectInStoreNavigationViewModel(instance, inStoreNavigationViewModelProvider.get());
        injectMReceiptViewModel(instance, mReceiptViewModelProvider.get());
        injectNavigationViewModel(instance, navigationViewModelProvider.get());
        injectOrderHistoryViewModel(instance, orderHistoryViewModelProvider.get());
        // The calls run in alphabetical order of field name; reordering them matters only if a
        // provider or setter has side effects.
        injectPaymentConfirmationViewModel(instance, paymentConfirmationViewModelProvider.get());
        injectPaymentModeViewModel(instance, paymentModeViewModelProvider.get());
    }

    /**
     * Writes the argument as is, null included; no check or copy is made.
     */
    public static void injectBaseSharedPreferences(PaymentConfirmationFragment instance, BaseSharedPreferences baseSharedPreferences) {
        instance.baseSharedPreferences = baseSharedPreferences;
    }

    /**
     * Can be called on its own to replace just the basket view model without touching the other
     * fields.
     */
    public static void injectBasketViewModel(PaymentConfirmationFragment instance, BasketViewModel basketViewModel) {
        instance.basketViewModel = basketViewModel;
    }

    /**
     * The field named inStoreNavigationViewModel takes an InStorePaymentViewModel.
     */
    public static void injectInStoreNavigationViewModel(PaymentConfirmationFragment instance, InStorePaymentViewModel inStoreNavigationViewModel) {
        instance.inStoreNavigationViewModel = inStoreNavigationViewModel;
    }

    public static void injectMReceiptViewModel(PaymentConfirmationFragment instance, StoreReceiptViewModel mReceiptViewModel) {
        instance.mReceiptViewModel = mReceiptViewModel;
    }

    public static void injectNavigationViewModel(PaymentConfirmationFragment instance, FendeMexViewModel navigationViewModel) {
        instance.navigationViewModel = navigationViewModel;
    }

    public static void injectOrderHistoryViewModel(PaymentConfirmationFragment instance, OrderHistoryViewModel orderHistoryViewModel) {
        instance.orderHistoryViewModel = orderHistoryViewModel;
    }

    /**
     * paymentConfirmationViewModel takes a FendeMexConfirmationViewModel from the instore.payment
     * package.
     */
    public static void injectPaymentConfirmationViewModel(PaymentConfirmationFragment instance, FendeMexConfirmationViewModel paymentConfirmationViewModel) {
        instance.paymentConfirmationViewModel = paymentConfirmationViewModel;
    }

    /**
     * paymentModeViewModel takes a PaymentMethodsViewModel.
     */
    public static void injectPaymentModeViewModel(PaymentConfirmationFragment instance, PaymentMethodsViewModel paymentModeViewModel) {
        instance.paymentModeViewModel = paymentModeViewModel;
    }
}
