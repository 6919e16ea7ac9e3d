/*
 * Pairs a profile id with a transaction type for in-store payments.
 */
package app.basket2

data class InStorePaymentIds(val profileId: String, val transactionType: String)
