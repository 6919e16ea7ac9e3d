package payment.confirmation;

import com.jalladex.carrefouruae.fendemex.ui.paymentconfirmation.fragment.PaymentConfirmationFragment;
import com.cysanex.base.utils.BaseSharedPreferences;

import instore.payment.FendeMexConfirmationViewModel;

import basket.items.BasketViewModel;

import app.instore.payment.InStorePaymentViewModel;

import app.loyalty.burn.PaymentMethodsViewModel;

import app.fendemex.viewmodel.FendeMexViewModel;

import dagger.MembersInjector;

import app.fendemex.orders.OrderHistoryViewModel;

import instore.payment.StoreReceiptViewModel;

/**
 * Static setters that each write one field of the fragment directly, so those fields must stay
 * visible to this package. The method and parameter names do not match the fields they fill. For
 * example, injectRouter sets basketViewModel, so go by the assignment.
 */
public final class PaymentConfirmationInjector implements MembersInjector<PaymentConfirmationFragment> {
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
