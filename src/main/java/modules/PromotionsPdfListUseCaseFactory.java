/*
 * Supplies PromotionsPdfListUseCase to the injector. The constructor and create() store DataModule
 * with providers for the PDF API, the schedulers and a Context. get() reads all three and routes
 * them through the static provider method, which constructs a new use case per call.
 */
package modules;

import android.content.Context;
import api.PromotionsPdfApi;
import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import promotions.pdf.PromotionsPdfListUseCase;

public final class PromotionsPdfListUseCaseFactory implements dagger.internal.Factory<PromotionsPdfListUseCase> {
    private final DataModule module;
    private final Provider<PromotionsPdfApi> pdfApiProvider;
    private final Provider<DataSourceProvider> schedulersProvider;
    private final Provider<Context> contextProvider;

    public PromotionsPdfListUseCaseFactory(DataModule module, Provider<PromotionsPdfApi> pdfApiProvider, Provider<DataSourceProvider> schedulersProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.pdfApiProvider = pdfApiProvider;
        this.schedulersProvider = schedulersProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * The parameter order is PDF API, schedulers, context, matching
     * DataModule.providePromotionsPdfListUseCase. A null from the module becomes a
     * NullPointerException.
     */
    public static PromotionsPdfListUseCase providePromotionsPdfListUseCase(DataModule module, PromotionsPdfApi pdfApi, DataSourceProvider schedulers, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePromotionsPdfListUseCase(pdfApi, schedulers, context));
    }

    public static PromotionsPdfListUseCaseFactory create(DataModule module, Provider<PromotionsPdfApi> pdfApiProvider, Provider<DataSourceProvider> schedulersProvider, Provider<Context> contextProvider) {
        return new PromotionsPdfListUseCaseFactory(module, pdfApiProvider, schedulersProvider, contextProvider);
    }

    @Override
    public PromotionsPdfListUseCase get() {
        // All three providers are read on each call, and none of their values is cached here.
        return providePromotionsPdfListUseCase(this.module, this.pdfApiProvider.get(), this.schedulersProvider.get(), this.contextProvider.get());
    }
}
