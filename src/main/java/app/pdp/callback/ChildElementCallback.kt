/*
 * Single-method callback that receives a selected ChildElement, so a lambda can implement it.
 */
package app.pdp.callback

import com.jalladex.carrefouruae.feature.pdp.domain.model.ChildElement

fun interface ChildElementCallback {
    fun onChildElementSelected(childElement: ChildElement)
}
