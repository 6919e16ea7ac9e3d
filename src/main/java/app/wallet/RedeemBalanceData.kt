/*
 * Carries a redeem amount, kept as a mutable string.
 */
package app.wallet

data class RedeemBalanceData(var amount : String)
