/*
 * Callback that hands a single View to its implementer.
 */
package app.callbacks4

import android.view.View

interface ViewCallback {
    fun onView(view: View)
}
