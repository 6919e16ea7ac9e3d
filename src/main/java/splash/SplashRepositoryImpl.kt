/*
 * Fetches the splash screen for the stored store ID and hands each resulting state to the caller's
 * callbacks. retryCall runs the service call and emits ViewState values. Each value is routed by
 * type to onLoading, onSuccess or onError. The call returns only when that flow completes.
 */
package splash

import app.delivery.state.ViewState
import app.delivery.state.retryCall
import com.jalladex.persistence.data.splash.SplashScreenModel
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import kotlinx.coroutines.flow.collectLatest

class SplashRepositoryImpl(
    private val splashVideoService: SplashService,
    private val baseSharedPreferences: BaseSharedPreferences
) : SplashRepository {

    override suspend fun fetchSplash(
        onLoading: (Boolean) -> Unit,
        onSuccess: (SplashScreenModel) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        // The store ID and etag are read inside the lambda, so every invocation of the call reads
        // the preferences at that moment.
        retryCall(
            call = {
                // The stored etag is sent both as If-None-Match and as etag header.
                splashVideoService.fetchSplashScreen(
                    storeId = baseSharedPreferences.tryToGetStoreID(),
                    ifNoneMatch = baseSharedPreferences.getSplashScreenEtag(),
                    lastEtag = baseSharedPreferences.getSplashScreenEtag()
                )
            }
        ).collectLatest { render ->
            when (render) {
                is ViewState.RenderFailure -> onError(render.errorEntity)
                is ViewState.RenderSuccess -> onSuccess(render.output)
                is ViewState.Loading -> onLoading(render.loading)
            }
        }
    }

}
