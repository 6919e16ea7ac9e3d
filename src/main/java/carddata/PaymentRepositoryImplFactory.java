/*
 * Builds payment.PaymentRepositoryImpl without a module. get() fetches the payment service and the
 * shared preferences from their providers and passes them to newInstance, which calls the
 * constructor. Because newInstance is static, callers can also build a repository from ready
 * values without a factory.
 */
package carddata;

import com.cysanex.base.utils.BaseSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payment.PaymentRepositoryImpl;
import payment.PaymentService;

/**
 * A new payment.PaymentRepositoryImpl over the payment service on every get().
 */
public final class PaymentRepositoryImplFactory implements Factory<PaymentRepositoryImpl> {
    private final Provider<PaymentService> paymentServiceProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    public PaymentRepositoryImplFactory(Provider<PaymentService> paymentServiceProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.paymentServiceProvider = paymentServiceProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    public static PaymentRepositoryImplFactory create(Provider<PaymentService> paymentServiceProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new PaymentRepositoryImplFactory(paymentServiceProvider, baseSharedPreferencesProvider);
    }

    public static PaymentRepositoryImpl newInstance(PaymentService paymentService, BaseSharedPreferences baseSharedPreferences) {
        // A Java constructor never yields null, so this check always passes here.
        return Preconditions.checkNotNullFromProvides(new PaymentRepositoryImpl(paymentService, baseSharedPreferences));
    }

    @Override
    public PaymentRepositoryImpl get() {
        return newInstance(paymentServiceProvider.get(), baseSharedPreferencesProvider.get());
    }
}
