/*
 * Four singleton cases, one for each pairing of Now or Standard checkout with a Now or Standard
 * CTA, so a when over them needs no else.
 */
package com.jalladex.persistence.data.checkout.cart

sealed class CheckoutOptionCTA {
    object NowCheckoutWithNowCTA : CheckoutOptionCTA()
    object NowCheckoutWithStandardCTA : CheckoutOptionCTA()
    object StandardCheckoutWithNowCTA : CheckoutOptionCTA()
    object StandardCheckoutWithStandardCTA : CheckoutOptionCTA()
}
