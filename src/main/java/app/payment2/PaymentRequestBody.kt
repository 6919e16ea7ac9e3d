/*
 * Member-less marker type implemented by the cash-on-delivery, card-on-delivery and submit bodies.
 */
package app.payment2

interface PaymentRequestBody {

}
