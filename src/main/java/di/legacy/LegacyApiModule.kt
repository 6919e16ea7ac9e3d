/*
 * Binds CartApi to a Retrofit-generated implementation built from the injected Retrofit instance.
 */
package di.legacy

import app.cart4.CartApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class LegacyApiModule {

    @Provides
    fun provideLegacyApi(retrofit: Retrofit): CartApi {
        return retrofit.create(CartApi::class.java)
    }
}
