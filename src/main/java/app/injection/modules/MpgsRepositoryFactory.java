package app.injection.modules;

import android.app.Application;

import app.cart3.MpgsPaymentViewModel;
import com.jalladex.carrefouruae.api.mpgs.MPGSApi;
import com.cysanex.base.utils.DataSourceProvider;

public final class MpgsRepositoryFactory implements zn0.d_2<MpgsPaymentViewModel> {
    /**
     * The arguments are forwarded unchanged and in the same order to the module method.
     */
    public static MpgsPaymentViewModel provideMpgsRepository(MpgsModule instance, Application application, DataSourceProvider utils, MPGSApi api) {
        return zn0.g_2.f(instance.provideMpgsRepository(application, utils, api));
    }
}
