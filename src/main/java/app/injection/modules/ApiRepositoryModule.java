/*
 * Holds the construction steps the payment-mode factories call. One turns a Retrofit into a
 * PaymentModeApi implementation; the other wires an application, a data source and that API into a
 * new PaymentModeViewModel.
 */
package app.injection.modules;

import android.app.Application;

import app.cart3.PaymentModeViewModel;
import checkout.api.PaymentModeApi;
import com.cysanex.base.utils.DataSourceProvider;

import retrofit2.Retrofit;

public class ApiRepositoryModule {
    PaymentModeViewModel providePaymentModeViewModel(Application application, DataSourceProvider utils, PaymentModeApi api) {
        return new PaymentModeViewModel(application, utils, api);
    }

    PaymentModeApi provideApi(Retrofit retrofit) {
        return retrofit.create(PaymentModeApi.class);
    }
}
