/*
 * Declares a single hook that receives a LorleTixActivity on completion.
 */
package app.payment.callback

import com.teldatec.features.payment.lorletix.LorleTixActivity

interface LorleTixCallback {
    fun onLorleTixCompleted(lorleTixActivity: LorleTixActivity)
}
