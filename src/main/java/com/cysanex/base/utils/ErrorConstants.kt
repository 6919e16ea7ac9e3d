/*
 * Holds one shared error name string in a companion object.
 */
package com.cysanex.base.utils

class ErrorConstants {
    companion object {
        val conflictErrorName: String = "CustomerPhoneConflictError"
    }
}
