/*
 * Builds the order-editing stack as a chain, in which each provider takes the previous one's
 * result. Retrofit gives AmendOrderRetrofitService, which is wrapped in AmendOrderApiImpl.
 * EditOrdersRepositoryImpl then adds BaseSharedPreferences, and EditOrderViewModel takes that
 * repository. The providers must therefore be called in that order.
 */
package app.editorders.di

import android.app.Application
import app.postorder.amend.AmendOrderApi
import app.postorder.amend.AmendOrderApiImpl
import app.postorder.amend.AmendOrderRetrofitService
import app.postorder.viewmodel.EditOrderViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import editorder.EditOrdersRepository
import editorder.EditOrdersRepositoryImpl
import retrofit2.Retrofit

class EditOrdersModule {

    fun provideEditOrdersDataManager(
        iEditOrdersRemoteRepo: AmendOrderApi,
        baseSharedPreferences: BaseSharedPreferences
    ): EditOrdersRepository {
        return EditOrdersRepositoryImpl(iEditOrdersRemoteRepo, baseSharedPreferences)
    }

    /**
     * Takes the Retrofit proxy from provideEditOrdersService and wraps it, so callers depend on
     * the AmendOrderApi type instead of the Retrofit interface.
     */
    fun provideEditOrdersRemoteRepo(iEditOrdersRemoteRepo: AmendOrderRetrofitService): AmendOrderApi {
        return AmendOrderApiImpl(iEditOrdersRemoteRepo)
    }

    fun provideEditOrdersViewModel(
        app: Application,
        iEditOrdersDataManager: EditOrdersRepository,
        baseSharedPreferences: BaseSharedPreferences
    ): EditOrderViewModel {
        return EditOrderViewModel(app, iEditOrdersDataManager, baseSharedPreferences)
    }

    fun provideEditOrdersService(retrofit: Retrofit): AmendOrderRetrofitService {
        return retrofit.create(AmendOrderRetrofitService::class.java)
    }
}
