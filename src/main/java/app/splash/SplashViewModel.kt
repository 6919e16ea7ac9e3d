/*
 * Loads the splash screen model off the main thread. loadSplashVideo runs the use case on the IO
 * dispatcher, and the use case's callbacks post either the model or an error to separate
 * single-event LiveData.
 */
package app.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.splash2.SplashScreenUseCase
import com.jalladex.persistence.data.splash.SplashScreenModel
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.viewmodel.SingleLiveEvent2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * Splash screen view model to store splash model.
 */
class SplashViewModel(app: Application, private val splashVideoUseCase: SplashScreenUseCase) :
    AndroidViewModel(app) {

    private val splashLiveData = SingleLiveEvent2<SplashScreenModel>()
    private val errorLiveData = SingleLiveEvent2<ErrorEntity>()

    fun getError(): LiveData<ErrorEntity> = errorLiveData

    fun getSplashData(): LiveData<SplashScreenModel> = splashLiveData

    fun loadSplashVideo() {
        // The work is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // The first callback does nothing, the second posts to splashLiveData, and the third
            // posts to errorLiveData.
            splashVideoUseCase({

            }, {
                // postValue is used rather than setValue because this runs on an IO thread.
                splashLiveData.postValue(it)
            }, {
                errorLiveData.postValue(it)
            })
        }
    }
}
