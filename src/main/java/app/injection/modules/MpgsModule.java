/*
 * Construction steps for the MPGS payment flow. Retrofit implements MPGSApi, and on each call that
 * API, the application and a data source go into a new MpgsPaymentViewModel.
 */
package app.injection.modules;

import android.app.Application;

import app.cart3.MpgsPaymentViewModel;
import com.jalladex.carrefouruae.api.mpgs.MPGSApi;
import com.cysanex.base.utils.DataSourceProvider;

import retrofit2.Retrofit;

public class MpgsModule {
    MPGSApi provideMpgsApi(Retrofit retrofit) {
        return retrofit.create(MPGSApi.class);
    }

    MpgsPaymentViewModel provideMpgsRepository(Application application, DataSourceProvider utils, MPGSApi api) {
        return new MpgsPaymentViewModel(application, utils, api);
    }
}
