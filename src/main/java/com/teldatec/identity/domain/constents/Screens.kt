/*
 * Defines a route pattern for each screen, where braces mark argument placeholders named as in
 * ScreenArguments.
 */
package com.teldatec.identity.domain.constents

sealed class Screens(val route: String) {
    object CardSummery : Screens("loyalty_card_summery")
    object TransactionList : Screens("transaction_list")
    object TransactionDetail : Screens("transaction_detail/{transactionId}")
    /**
     * Transaction detail takes its argument as a path segment, while offer detail and offer list
     * take theirs as query parameters.
     */
    object OfferDetail : Screens("offer_detail?offerId={offerId}&offerType={offerType}")
    object OfferList : Screens("offer_list?offerListType={offerListType}")
    object LinCard : Screens("link_card")
    object LinCardTermAndCondition : Screens("link_card_term_and_condition")
}
