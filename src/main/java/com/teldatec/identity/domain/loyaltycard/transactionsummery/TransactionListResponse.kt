/*
 * Groups the loaded transactions into titled sections for a list screen. filterTransactions sorts
 * a copy of the data newest first, then passes that one mutable list through the weekly pass, the
 * monthly pass and the catch-all, in that order. Each pass removes the items it claims, so a
 * transaction appears in at most one section and later passes see only what is left. Sections are
 * appended to the shared finalList in pass order, and a bucket that matched nothing adds no
 * section.
 */
package com.teldatec.identity.domain.loyaltycard.transactionsummery

import com.google.gson.annotations.SerializedName
import com.teldatec.identity.ui.utils.DateAndTimeUtils

data class TransactionListResponse(
    @SerializedName("data")
    val transactionDataList: List<LoyaltyTransactionDetail>,
    val result: Boolean
) {
    /*Weekly filter*/
    private fun filterTransactionToWeeks(
        detailResponse: MutableList<LoyaltyTransactionDetail>,
        finalList: MutableList<LoyaltyTransactionList>
    ) {
        // Buckets stay null until their first match, so an empty bucket never becomes a section.
        var todayList: MutableList<LoyaltyTransactionDetail>? = null
        var yesterdayList: MutableList<LoyaltyTransactionDetail>? = null
        var thisWeekList: MutableList<LoyaltyTransactionDetail>? = null
        var lastWeekList: MutableList<LoyaltyTransactionDetail>? = null

        val todayTime = DateAndTimeUtils.getTodayTimeRange()
        val yesterdayTime = DateAndTimeUtils.getYesterdayTimeRange()
        val currentWeek = DateAndTimeUtils.getThisWeeksTimeRange()
        val lastWeek = DateAndTimeUtils.getWeeksTimeRange(1)

        val removeIterator = detailResponse.iterator()
        while (removeIterator.hasNext()) {
            val item = removeIterator.next()
            // Ranges are inclusive at both ends and are tested in order, so the first match wins:
            // an item inside today's range also meets the this-week check but is only put in
            // Today.
            if (todayTime.first <= item.transactionTimestamp && item.transactionTimestamp <= todayTime.second) {
                todayList = todayList ?: ArrayList()
                todayList.add(item)
                removeIterator.remove()
            } else if (yesterdayTime.first <= item.transactionTimestamp && item.transactionTimestamp <= yesterdayTime.second) {
                yesterdayList = yesterdayList ?: ArrayList()
                yesterdayList.add(item)
                removeIterator.remove()
            } else if (item.transactionTimestamp >= currentWeek) {
                thisWeekList = thisWeekList ?: ArrayList()
                thisWeekList.add(item)
                removeIterator.remove()
            } else if (lastWeek.first <= item.transactionTimestamp && item.transactionTimestamp <= lastWeek.second) {
                lastWeekList = lastWeekList ?: ArrayList()
                lastWeekList.add(item)
                removeIterator.remove()
            }
        }

        // Titles always follow the fixed order Today, Yesterday, ThisWeek, LastWeek, and each
        // bucket keeps the newest-first order from the sort.
        todayList?.let {
            finalList.add(
                LoyaltyTransactionList(
                    title = TransactionHeaderTypes.Today,
                    transactionDetail = it
                )
            )
        }
        yesterdayList?.let {
            finalList.add(
                LoyaltyTransactionList(
                    title = TransactionHeaderTypes.Yesterday,
                    transactionDetail = it
                )
            )
        }
        thisWeekList?.let {
            finalList.add(
                LoyaltyTransactionList(
                    title = TransactionHeaderTypes.ThisWeek,
                    transactionDetail = it
                )
            )
        }
        lastWeekList?.let {
            finalList.add(
                LoyaltyTransactionList(
                    title = TransactionHeaderTypes.LastWeek,
                    transactionDetail = it
                )
            )
        }
    }

    /*Monthly wise*/
    private fun filterMonthlyTransaction(
        detailResponse: MutableList<LoyaltyTransactionDetail>,
        finalList: MutableList<LoyaltyTransactionList>
    ) {
        // Each month range scans only the items the weekly pass left, so a month section never
        // repeats a transaction already shown under a week title.
        val lastMonthsList = DateAndTimeUtils.getLastMonthsTimeRange()
        lastMonthsList.forEachIndexed { index, pair ->
            var monthlyList: MutableList<LoyaltyTransactionDetail>? = null
            val removeIterator = detailResponse.iterator()
            while (removeIterator.hasNext()) {
                val item = removeIterator.next()
                if (pair.first <= item.transactionTimestamp && item.transactionTimestamp <= pair.second) {
                    monthlyList = monthlyList ?: ArrayList()
                    monthlyList.add(item)
                    removeIterator.remove()
                }
            }
            // The title depends on the range's position, not its dates. With three matching
            // ranges, index 0 gives ThisMonth, index 1 gives LastMonth and index 2 gives
            // MonthName.
            when (index) {
                0 -> monthlyList?.let {
                    finalList.add(
                        LoyaltyTransactionList(
                            title = TransactionHeaderTypes.ThisMonth,
                            transactionDetail = it
                        )
                    )
                }
                1 -> monthlyList?.let {
                    finalList.add(
                        LoyaltyTransactionList(
                            title = TransactionHeaderTypes.LastMonth,
                            transactionDetail = it
                        )
                    )
                }
                else -> monthlyList?.let {
                    finalList.add(
                        LoyaltyTransactionList(
                            title = TransactionHeaderTypes.MonthName,
                            transactionDetail = it
                        )
                    )
                }
            }
        }
    }

    /** Older*/
    private fun otherTransaction(
        detailResponse: MutableList<LoyaltyTransactionDetail>,
        finalList: MutableList<LoyaltyTransactionList>
    ) {
        // This section gets whatever survived both passes. toMutableList copies it, so the section
        // does not share the working list.
        if (detailResponse.isNotEmpty()) finalList.add(
            LoyaltyTransactionList(
                title = TransactionHeaderTypes.Older,
                transactionDetail = detailResponse.toMutableList()
            )
        )
    }

    fun filterTransactions(): List<LoyaltyTransactionList> {
        val finalList = arrayListOf<LoyaltyTransactionList>()
        // One shared list: each filter removes the items it has grouped
        val detailResponse =
            transactionDataList.sortedByDescending { item -> item.transactionTimestamp }.toMutableList()
        // The call order sets precedence, because whichever pass runs first claims items in ranges
        // that overlap.
        filterTransactionToWeeks(detailResponse, finalList)
        filterMonthlyTransaction(detailResponse, finalList)
        otherTransaction(detailResponse, finalList)
        return finalList
    }

}
