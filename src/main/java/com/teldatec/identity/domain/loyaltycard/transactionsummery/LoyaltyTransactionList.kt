package com.teldatec.identity.domain.loyaltycard.transactionsummery

/**
 * LoyaltyTransactionList
 *
 * Holds the list of Transaction Details data in the form of a section
 * under the given title
 *
 * @param title
 * @param transactionDetail
 *
 */
data class LoyaltyTransactionList(val title: Any, val transactionDetail: List<LoyaltyTransactionDetail>)
