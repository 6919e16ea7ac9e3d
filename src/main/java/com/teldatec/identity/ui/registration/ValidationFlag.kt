/*
 * Two validation outcomes with integer codes: -1 failed, 0 passed.
 */
package com.teldatec.identity.ui.registration

sealed class ValidationFlag(val value: Int) {
    data object VALIDATION_FAILED : ValidationFlag(-1)
    data object VALIDATION_PASSED : ValidationFlag(0)
}
