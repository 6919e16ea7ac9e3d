package app.injection.modules;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.app.Application;

import app.cart3.MpgsPaymentViewModel;
import com.jalladex.carrefouruae.api.mpgs.MPGSApi;
import com.cysanex.base.utils.DataSourceProvider;

public final class MpgsRepositoryFactory implements Factory<MpgsPaymentViewModel> {
    /**
     * The arguments are forwarded unchanged and in the same order to the module method.
     */
    public static MpgsPaymentViewModel provideMpgsRepository(MpgsModule instance, Application application, DataSourceProvider utils, MPGSApi api) {
        return Preconditions.checkNotNullFromProvides(instance.provideMpgsRepository(application, utils, api));
    }
}
