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
 * visible to this package. The method and parameter names do not match the fields they fill. For
 * example, injectRouter sets basketViewModel, so go by the assignment.
 */
public final class PaymentConfirmationInjector implements MembersInjector<PaymentConfirmationFragment> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<BasketViewModel> basketViewModelProvider;

    private final Provider<InStorePaymentViewModel> inStoreNavigationViewModelProvider;

    private final Provider<StoreReceiptViewModel> mReceiptViewModelProvider;

    private final Provider<FendeMexViewModel> navigationViewModelProvider;

    private final Provider<OrderHistoryViewModel> orderHistoryViewModelProvider;

    private final Provider<FendeMexConfirmationViewModel> paymentConfirmationViewModelProvider;

    private final Provider<PaymentMethodsViewModel> paymentModeViewModelProvider;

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

    @Override
    public void injectMembers(PaymentConfirmationFragment instance) {
        injectHelper(instance, baseSharedPreferencesProvider.get());
        injectRouter(instance, basketViewModelProvider.get());
        injectTracker(instance, inStoreNavigationViewModelProvider.get());
        injectAdapter(instance, mReceiptViewModelProvider.get());
        injectAnalytics(instance, navigationViewModelProvider.get());
        injectConfig(instance, orderHistoryViewModelProvider.get());
        injectViewModel(instance, paymentConfirmationViewModelProvider.get());
        injectPresenter(instance, paymentModeViewModelProvider.get());
    }

    public static void injectHelper(PaymentConfirmationFragment instance, BaseSharedPreferences helper) {
        instance.baseSharedPreferences = helper;
    }

    public static void injectRouter(PaymentConfirmationFragment instance, BasketViewModel router) {
        instance.basketViewModel = router;
    }

    /**
     * This fills inStoreNavigationViewModel.
     */
    public static void injectTracker(PaymentConfirmationFragment instance, InStorePaymentViewModel tracker) {
        instance.inStoreNavigationViewModel = tracker;
    }

    public static void injectAdapter(PaymentConfirmationFragment instance, StoreReceiptViewModel adapter) {
        instance.mReceiptViewModel = adapter;
    }

    /**
     * This fills navigationViewModel, not a field named after analytics.
     */
    public static void injectAnalytics(PaymentConfirmationFragment instance, FendeMexViewModel analytics) {
        instance.navigationViewModel = analytics;
    }

    public static void injectConfig(PaymentConfirmationFragment instance, OrderHistoryViewModel config) {
        instance.orderHistoryViewModel = config;
    }

    /**
     * The confirmation view model goes into paymentConfirmationViewModel.
     */
    public static void injectViewModel(PaymentConfirmationFragment instance, FendeMexConfirmationViewModel viewModel) {
        instance.paymentConfirmationViewModel = viewModel;
    }

    public static void injectPresenter(PaymentConfirmationFragment instance, PaymentMethodsViewModel presenter) {
        instance.paymentModeViewModel = presenter;
    }
}
