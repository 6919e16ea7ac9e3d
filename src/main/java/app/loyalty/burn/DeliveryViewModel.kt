/*
 * Holds two one-shot event streams, one for a JSON object and one for a string array, which other
 * code writes and observes.
 */
package app.loyalty.burn

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import org.json.JSONObject

class DeliveryViewModel(application: Application) : AndroidViewModel(application) {
    companion object

    val jsonResult: SingleLiveEvent2<JSONObject> = SingleLiveEvent2()
    val stringArrayResult: SingleLiveEvent2<Array<String>> = SingleLiveEvent2()
}
