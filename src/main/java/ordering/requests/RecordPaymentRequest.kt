/*
 * Gathers the fields for recording a payment and nests an AddressRecord; with no annotations, a
 * field-based serializer like Gson keys each value by its property name as spelled, for example
 * couponcode and merchant_ref_num.
 */
package ordering.requests

data class RecordPaymentRequest(
    private val address: AddressRecord,
    private val basketId: String,
    private val cardKey: String,
    private val cookingInstruction: String,
    private val couponcode: String,
    private val merchant_ref_num: String,
    private val orderType: String,
    private val origin: String,
    private val paidBy: String,
    private val paymentSource: String,
    private val productSource: String,
    private val storeKey: String,
    private val transactionId: String,
    private val username: String
)
