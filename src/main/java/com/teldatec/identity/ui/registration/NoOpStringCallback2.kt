/*
 * A (String) -> Unit callback singleton that discards the string it receives.
 */
package com.teldatec.identity.ui.registration

internal object NoOpStringCallback2 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
