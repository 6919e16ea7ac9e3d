package com.teldatec.features.payment.giftcard.view.fragment

/** Adapts the onValidateGiftCardButtonClick method reference to a (String) -> Unit function. */
internal class ValidateButtonClickAdapter(private val fragment: ValidateGiftCardFragment) :
    (String) -> Unit {
    /**
     * Passes the clicked url straight to the fragment, with no checks in between.
     */
    override fun invoke(url: String) = fragment.onValidateGiftCardButtonClick(url)
}
