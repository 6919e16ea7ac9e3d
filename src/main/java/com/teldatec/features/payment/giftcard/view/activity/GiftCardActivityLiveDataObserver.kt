/*
 * Passes each emitted Bundle, including null, straight to the wrapped function, so a lambda can be
 * used as an Observer.
 */
package com.teldatec.features.payment.giftcard.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer

internal class GiftCardActivityLiveDataObserver(
    private val function: (Bundle?) -> Unit,
) : Observer<Bundle?> {
    override fun onChanged(value: Bundle?) {
        function(value)
    }
}
