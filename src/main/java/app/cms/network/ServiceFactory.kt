package app.cms.network

import app.zallafen.data.ZallaFenService
import retrofit2.Retrofit

class ServiceFactory {
    /**
     * Retrofit builds the ZallaFenService implementation from its annotated interface.
     */
    fun createService(retrofit: Retrofit): ZallaFenService = retrofit.create(ZallaFenService::class.java)
}
