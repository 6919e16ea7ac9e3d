/*
 * Supplies MyClubOffersViewModel to the injector. Each get() pulls a Context, a Retrofit and a
 * DataSourceProvider from its providers and hands them to DataModule, which creates the
 * ClubOffersApi from that Retrofit and builds a new view model.
 */
package modules;

import android.content.Context;
import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import promotions.pdf.MyClubOffersViewModel;
import retrofit2.Retrofit;

public final class MyClubOffersViewModelFactory implements dagger.internal.Factory<MyClubOffersViewModel> {
    private final DataModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<DataSourceProvider> schedulersProvider;

    public MyClubOffersViewModelFactory(DataModule module, Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider, Provider<DataSourceProvider> schedulersProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.retrofitProvider = retrofitProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static so the arguments can be passed directly. The order is context, retrofit, schedulers,
     * as in the module method, and a null from the module throws NullPointerException.
     */
    public static MyClubOffersViewModel provideMyClubOffersViewModel(DataModule module, Context context, Retrofit retrofit, DataSourceProvider schedulers) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMyClubOffersViewModel(context, retrofit, schedulers));
    }

    public static MyClubOffersViewModelFactory create(DataModule module, Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider, Provider<DataSourceProvider> schedulersProvider) {
        return new MyClubOffersViewModelFactory(module, contextProvider, retrofitProvider, schedulersProvider);
    }

    @Override
    public MyClubOffersViewModel get() {
        // The providers are read in declaration order on every call, and none of their values is
        // kept.
        return provideMyClubOffersViewModel(this.module, this.contextProvider.get(), this.retrofitProvider.get(), this.schedulersProvider.get());
    }
}
