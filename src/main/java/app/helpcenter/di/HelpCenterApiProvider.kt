/*
 * Creates the Retrofit implementation of HelpCenterApi from a supplied Retrofit instance.
 */
package app.helpcenter.di

import app.remote.api.HelpCenterApi
import retrofit2.Retrofit

class HelpCenterApiProvider {

    fun provideHelpCenterApi(retrofit: Retrofit): HelpCenterApi {

        return retrofit.create(HelpCenterApi::class.java)
    }
}
