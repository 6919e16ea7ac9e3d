/*
 * Four card brand constants, with OTHER for every remaining brand.
 */
package app.payment.option

internal enum class CardBrand {
    MASTER,
    VISA,
    OTHER,
    AMEX
}
