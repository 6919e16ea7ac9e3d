/*
 * Builds the objects for the IxmeTro screen. provideIxmeTroService turns a Retrofit instance into
 * a BannerApi implementation. provideViewModel wraps that service, the Application and a
 * DataSourceProvider in an IxmeTroViewModel, so the service must exist first.
 */
package ixmetro

import android.app.Application
import app.banners.BannerApi
import app.ixmetro.IxmeTroViewModel
import com.cysanex.base.utils.DataSourceProvider
import retrofit2.Retrofit

class IxmeTroModule {

    fun provideViewModel(
        application: Application,
        schedulerProvider: DataSourceProvider,
        ixmeTroService: BannerApi
    ): IxmeTroViewModel {
        return IxmeTroViewModel(application, schedulerProvider, ixmeTroService)
    }

    fun provideIxmeTroService(retrofit: Retrofit): BannerApi {
        return retrofit.create(BannerApi::class.java)
    }
}
