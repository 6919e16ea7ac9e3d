/*
 * Forwards a splash-screen load to SplashRepository and relays the loading flag, the loaded
 * SplashScreenModel and any ErrorEntity to the caller's three callbacks.
 */
package app.splash2

import com.jalladex.persistence.data.splash.SplashScreenModel
import com.cysanex.base.model.error.ErrorEntity
import javax.inject.Inject
import splash.SplashRepository

class SplashScreenUseCase @Inject constructor(private val repository: SplashRepository) {
    suspend operator fun invoke(
        onLoading: (value: Boolean) -> Unit,
        onSuccess: (value: SplashScreenModel) -> Unit,
        onError: (value: ErrorEntity) -> Unit
    ) {
        // Each lambda only relays its argument to the matching callback.
        repository.fetchSplash(
            { isLoading -> onLoading(isLoading) },
            { splashModel -> onSuccess(splashModel) },
            { error -> onError(error) }
        )
    }
}
