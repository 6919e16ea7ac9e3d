package com.teldatec.features.payment.giftcard.view.fragment

/** Adapts the onRedeemButtonClick method reference to a (String) -> Unit function. */
internal class RedeemButtonClickAdapter(private val fragment: RedeemGiftCardFragment) :
    (String) -> Unit {
    /**
     * Passes the clicked url straight to the fragment, with no checks in between.
     */
    override fun invoke(url: String) = fragment.onRedeemButtonClick(url)
}
