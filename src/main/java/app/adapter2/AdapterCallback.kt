/*
 * Supplies a list adapter with its DiffUtil rules, an event sink, an optional lifecycle owner and
 * an items LiveData factory that defaults to an empty MutableLiveData.
 */
package app.adapter2

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil

abstract class AdapterCallback<T> {
    abstract val diffCallback: DiffUtil.ItemCallback<T>

    open fun createItemsLiveData(data: Any?): LiveData<MutableList<T>> = MutableLiveData()

    abstract fun postEvent(
        event: T,
        type: Int = 3,
    )

    open val lifecycleOwner: LifecycleOwner? = null
}
