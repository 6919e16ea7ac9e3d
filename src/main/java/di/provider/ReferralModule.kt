/*
 * Builds the referral pieces by hand: Retrofit creates the service implementation, and that
 * service goes with the application, data source provider and preferences into a new
 * ReferralViewModel.
 */
package di.provider

import android.app.Application
import app.referral3.ReferralViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import referral.ReferralProgramService
import retrofit2.Retrofit

class ReferralModule {

    fun provideBrideVikService(retrofit: Retrofit): ReferralProgramService {
        return retrofit.create(ReferralProgramService::class.java)
    }

    fun provideReferralRepository(
        app: Application,
        scheduler: DataSourceProvider,
        brideVikService: ReferralProgramService,
        baseSharedPreferences: BaseSharedPreferences
    ): ReferralViewModel {
        // Each call builds a new instance, and nothing here caches it.
        return ReferralViewModel(app, scheduler, brideVikService, baseSharedPreferences)
    }
}
