/*
 * Builds a CardSelectionViewModel for the dependency graph by handing an Application and a
 * DataSourceProvider to AppModule.provideCardSelectionViewModel. The graph calls create once with
 * the module and the two providers. Each get() then pulls fresh values from both providers and
 * passes them through the static provideSavedCardRepository, which other generated code can also
 * call directly with values it already holds.
 */
package savedcard;

import android.app.Application;
import app.di6.AppModule;
import app.instore.payment.CardSelectionViewModel;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A new CardSelectionViewModel from app.di6.AppModule.provideCardSelectionViewModel on every get().
 */
public final class SavedCardRepositoryFactory implements Factory<CardSelectionViewModel> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<DataSourceProvider> schedulerProviderProvider;

    public SavedCardRepositoryFactory(AppModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    public static SavedCardRepositoryFactory create(AppModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider) {
        return new SavedCardRepositoryFactory(module, applicationProvider, schedulerProviderProvider);
    }

    /**
     * If the module method returns null, Preconditions.checkNotNullFromProvides throws a
     * NullPointerException, so get() never hands null to its consumer.
     */
    public static CardSelectionViewModel provideSavedCardRepository(AppModule module, Application application, DataSourceProvider schedulerProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideCardSelectionViewModel(application, schedulerProvider));
    }

    @Override
    public CardSelectionViewModel get() {
        return provideSavedCardRepository(module, applicationProvider.get(), schedulerProviderProvider.get());
    }
}
