/*
 * Creates a MallShopsApi implementation from a Retrofit instance, and a MallViewModel from the
 * application, provider, that API and the preferences. Each call returns a new object, so the API
 * has to be created before it can be handed to the view model.
 */
package app.di13

import android.app.Application
import app.mall.network.MallShopsApi
import app.mall.viewmodel.MallViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import retrofit2.Retrofit

class MallTenantModule {
    fun provideMallTenantRepository(
        application: Application,
        provider: DataSourceProvider,
        mallTenantApi: MallShopsApi,
        baseSharedPreferences: BaseSharedPreferences
    ): MallViewModel {
        return MallViewModel(application, provider, mallTenantApi, baseSharedPreferences)
    }

    fun provideMallTenantApi(retrofit: Retrofit): MallShopsApi {
        return retrofit.create(MallShopsApi::class.java)
    }
}
