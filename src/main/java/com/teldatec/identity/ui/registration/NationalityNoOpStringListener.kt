/*
 * String callback that discards every value; one shared singleton instance.
 */
package com.teldatec.identity.ui.registration

internal object NationalityNoOpStringListener : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
