/*
 * Contract for fetching splash screen data through loading, success and error callbacks.
 */
package splash

import com.jalladex.persistence.data.splash.SplashScreenModel
import com.cysanex.base.model.error.ErrorEntity

interface SplashRepository {

    suspend fun fetchSplash(
        onLoading: (Boolean) -> Unit,
        onSuccess: (SplashScreenModel) -> Unit,
        onError: (ErrorEntity) -> Unit
    )
}
