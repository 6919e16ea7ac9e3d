/*
 * Static helper that passes the application, data source provider and VoucherApi to
 * FlowServicesModule.provideFlowRepository. It returns the new VoucherViewModel, or throws
 * NullPointerException on null.
 */
package identity.loyalty.di;

import android.app.Application;

import com.cysanex.base.utils.DataSourceProvider;

import app.coupons.VoucherViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.loyalty.VoucherApi;

public final class ProvideFlowRepositoryFactory implements Factory<VoucherViewModel> {
    public static VoucherViewModel proxyProvideFlowRepository(FlowServicesModule flowServicesModule, Application application, DataSourceProvider utils, VoucherApi flowServices) {
        return Preconditions.checkNotNullFromProvides(flowServicesModule.provideFlowRepository(application, utils, flowServices));
    }
}
