/*
 * Forwards each LiveData value of any type, or null, unchanged to the wrapped function.
 */
package com.teldatec.features.payment.lorletix.fragment

import androidx.lifecycle.Observer

private class WalletsLandingPageLiveDataObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
