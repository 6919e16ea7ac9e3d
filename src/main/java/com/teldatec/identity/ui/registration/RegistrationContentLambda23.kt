/*
 * A shared (Int) -> Unit callback that ignores the value and does nothing.
 */
package com.teldatec.identity.ui.registration

import kotlin.jvm.internal.Lambda

internal object RegistrationContentLambda23 : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {}
}
