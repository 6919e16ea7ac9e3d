/*
 * Callback that does nothing, for use wherever a (String) -> Unit is required.
 */
package com.teldatec.identity.ui.registration

@Suppress("UnusedPrivateMember")
object NoOpStringLambda : (String) -> Unit {
    override fun invoke(p1: String) {}
}
