/*
 * Defines a sealed set of singleton header kinds, so a when over them can be exhaustive without an
 * else branch.
 */
package com.teldatec.identity.domain.loyaltycard.transactionsummery

sealed class TransactionHeaderTypes {
    object Today : TransactionHeaderTypes()
    object Yesterday : TransactionHeaderTypes()
    object ThisWeek : TransactionHeaderTypes()
    object LastWeek : TransactionHeaderTypes()
    object LastMonth : TransactionHeaderTypes()
    object ThisMonth : TransactionHeaderTypes()
    object Older : TransactionHeaderTypes()
    /**
     * Holds no month value itself, so any month text must be supplied separately.
     */
    object MonthName : TransactionHeaderTypes()
}
