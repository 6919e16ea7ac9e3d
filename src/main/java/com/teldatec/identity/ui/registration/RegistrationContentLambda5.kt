/*
 * A shared (String) -> Unit callback that ignores its argument and does nothing.
 */
package com.teldatec.identity.ui.registration

import kotlin.jvm.internal.Lambda

internal object RegistrationContentLambda5 : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {}
}
