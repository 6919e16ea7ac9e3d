/*
 * A (String) -> Unit callback singleton whose invoke ignores its argument.
 */
package com.teldatec.identity.ui.registration

internal object NoOpStringCallback1 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
