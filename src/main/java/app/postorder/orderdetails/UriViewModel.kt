/*
 * Relays a Uri to observers as an event; setUri uses postValue, so callers may be off the main
 * thread.
 */
package app.postorder.orderdetails

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.cysanex.base.viewmodel.SingleLiveEvent2

class UriViewModel : ViewModel() {
    private val uriEvent = SingleLiveEvent2<Uri>()
    val uri: LiveData<Uri> get() = uriEvent

    fun setUri(uri: Uri?) {
        uriEvent.postValue(uri)
    }
}
