/*
 * Holds string identifiers, each equal to its own name.
 */
package com.teldatec.identity.data

object OpenOTPScreenIntent {
    /**
     * Only this one is a compile-time const; the others are plain vals read through getters.
     */
    const val SHARE_FORGET_PASSWORD = "SHARE_FORGET_PASSWORD"
    val ACCOUNT_MIGRATION = "ACCOUNT_MIGRATION"
    val ACCOUNT_VERIFICATION = "ACCOUNT_VERIFICATION"
    val NEW_ACCOUNT = "NEW_ACCOUNT"
    val SET_SHARE_PASSWORD = "SET_SHARE_PASSWORD"
    val CASH_ON_DELIVERY = "CASH_ON_DELIVERY"
    val PHONE_VERIFICATION_FROM_HOME = "PHONE_VERIFICATION_FROM_HOME"
}
