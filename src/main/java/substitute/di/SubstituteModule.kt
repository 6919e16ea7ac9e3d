/*
 * Dagger module that creates StoreKeyApi from the Retrofit instance qualified as "dynamic". It
 * then passes that API, with the application, scheduler provider and StoreRepository, into a new
 * StoreSelectViewModel.
 */
package substitute.di

import android.app.Application
import app.fendemex.api.StoreKeyApi
import app.store.data.StoreRepository
import com.cysanex.base.utils.SchedulerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import store.select.StoreSelectViewModel

@Module
class SubstituteModule {

    @Provides
    fun provideStoreKeyApi(@Named("dynamic") retrofit: Retrofit): StoreKeyApi {
        return retrofit.create(StoreKeyApi::class.java)
    }

    @Provides
    fun provideStoreSelectViewModel(
        app: Application, scheduler: SchedulerProvider, api: StoreKeyApi,
        repo: StoreRepository
    ): StoreSelectViewModel {
        // The constructor takes the API first, unlike the order of this method's parameters.
        return StoreSelectViewModel(api, app, scheduler, repo)
    }

}
