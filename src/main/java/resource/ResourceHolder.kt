package resource

import android.app.Activity

/**
 * Holds a screen's handle on resources it must give back when it closes; released in its
 * onDestroy. The handle is null while nothing is held.
 */
class ResourceHolder(activity: Activity) {

    interface Handle {
        fun release()
    }

    private var handle: Handle? = null

    fun getHandle(): Handle? = handle
}
