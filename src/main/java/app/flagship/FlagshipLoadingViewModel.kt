/*
 * View model holding a Boolean loading flag. It hands the flag out as mutable LiveData, so any
 * holder can both post values and observe them.
 */
package app.flagship

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.cysanex.base.viewmodel.BaseViewModel

class FlagshipLoadingViewModel(app: Application) : BaseViewModel(app) {

    private val loadingLiveData = MutableLiveData<Boolean>()

    fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingLiveData

}
