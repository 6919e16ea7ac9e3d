/*
 * Holds one app-wide Boolean event that any code can post to or observe.
 */
package carousel2

import com.cysanex.base.viewmodel.SingleLiveEvent2

object LoadingSignal {
    val signal = SingleLiveEvent2<Boolean>()
}
