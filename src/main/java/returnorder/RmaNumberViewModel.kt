/*
 * Wraps an RMA number in a Bundle under "KEY_RMA_NUMBER" and emits it once through bundleLiveData.
 */
package returnorder

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

class RmaNumberViewModel(application: Application) :
    DataViewModel(application, null) {

    private val mutableBundleData = SingleLiveEvent2<Bundle>()
    val bundleLiveData: LiveData<Bundle> = mutableBundleData

    fun postRmaNumber(rmaNumber: String) {
        // Each call builds a fresh Bundle holding only this one key.
        val bundle = Bundle()
        bundle.putString("KEY_RMA_NUMBER", rmaNumber)
        notifyLiveDataValue(mutableBundleData, bundle)
    }

    companion object
}
