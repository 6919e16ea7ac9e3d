package app.core

import android.app.Application
import app.remote.api.ApiInterface
import com.cysanex.base.utils.DataSourceProvider

/**
 * The configuration API with the schedulers it runs on (AppProvidersModule.provideApiService).
 */
class ApiServiceImpl(
    val application: Application,
    val dataSourceProvider: DataSourceProvider,
    val api: ApiInterface,
)
