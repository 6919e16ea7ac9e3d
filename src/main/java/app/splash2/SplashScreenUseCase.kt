package app.splash2

import com.jalladex.persistence.data.splash.SplashScreenModel
import com.cysanex.base.model.error.ErrorEntity
import javax.inject.Inject
import splash.SplashRepository

/**
 * Every repository callback is passed unchanged to the caller's matching callback, so loading
 * state, model and error reach the caller only through these three.
 */
class SplashScreenUseCase @Inject constructor(private val repository: SplashRepository) {
    suspend operator fun invoke(
        _progressbar: (value: Boolean) -> Unit,
        _splashModel: (value: SplashScreenModel) -> Unit,
        _error: (value: ErrorEntity) -> Unit
    ) {
        repository.fetchSplash(
            { isLoading -> _progressbar(isLoading) },
            { splashModel -> _splashModel(splashModel) },
            { error -> _error(error) }
        )
    }
}
