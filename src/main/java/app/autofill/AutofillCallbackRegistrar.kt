/*
 * A single shared AutofillManager callback that hosts attach and detach through their own manager.
 * Registration and unregistration should be paired per host, and events go only to the platform
 * default.
 */
package app.autofill

import android.view.View
import android.view.autofill.AutofillManager

object AutofillCallbackRegistrar : AutofillManager.AutofillCallback() {

    fun register(host: AutofillHost) {
        host.autofillManager.registerCallback(this)
    }

    fun unregister(host: AutofillHost) {
        host.autofillManager.unregisterCallback(this)
    }

    // Callback for autofill events
    override fun onAutofillEvent(view: View, virtualId: Int, event: Int) {
        super.onAutofillEvent(view, virtualId, event)
    }
}
