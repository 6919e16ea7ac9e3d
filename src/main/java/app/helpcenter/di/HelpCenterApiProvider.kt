package app.helpcenter.di

import app.cart.substitution.OosSubstitutionService
import retrofit2.Retrofit

class HelpCenterApiProvider {

    fun provideHelpCenterApi(retrofit: Retrofit): OosSubstitutionService {

        return retrofit.create(OosSubstitutionService::class.java)
    }
}
