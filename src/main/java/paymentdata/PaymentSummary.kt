package paymentdata

/**
 * Summary of a scan-and-go payment, held by BasePaymentFragment.paymentSummary.
 */
class PaymentSummary
