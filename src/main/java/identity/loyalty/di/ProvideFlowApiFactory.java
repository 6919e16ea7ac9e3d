/*
 * Static helper that calls FlowServicesModule.provideFlowApi and rejects a null VoucherApi with a
 * NullPointerException.
 */
package identity.loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.loyalty.VoucherApi;

import retrofit2.Retrofit;

public final class ProvideFlowApiFactory implements Factory<VoucherApi> {
    public static VoucherApi proxyProvideFlowApi(FlowServicesModule flowServicesModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(flowServicesModule.provideFlowApi(retrofit));
    }
}
