/*
 * Lists the three payment flow kinds: FORM, REDIRECT and NO_OP.
 */
package app.lorletix.model

enum class PaymentFlow {
    FORM,
    REDIRECT,
    NO_OP,
}
