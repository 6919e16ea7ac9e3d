package app.payment.mapper

import app.lorletix.model.InitPaymentRequestModel
import app.lorletix.model.Payload
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.EncryptionHelper
import com.teldatec.features.payment.v3.data.model.InitPaymentMobileWalletRequest

/**
 * Mapper responsible for constructing the encrypted payload for mobile wallet payments.
 *
 * This object converts the user's mobile number and wallet type into an
 * encrypted JSON payload.
 */
object WalletPaymentMapper {

    /**
     * Shared by every call. Each call re-initializes it with its own key ID and order before
     * encrypting.
     */
    private val helper = EncryptionHelper()

    /**
     * Encrypts the given wallet request into a JSON-based encrypted string.
     *
     * @param request The [InitPaymentMobileWalletRequest] containing mobile number and wallet type.
     * @return Encrypted string.
     */
    private fun encodeWalletRequest(request: InitPaymentMobileWalletRequest): String =
        helper.encryptData(AndroidUtils.toJson(request))

    /**
     * Creates an [InitPaymentRequestModel] for a mobile wallet-based payment.
     *
     * @param orderId Order identifier associated with this payment.
     * @param uuid Encryption key ID.
     * @param transactionId Transaction reference ID.
     * @param ipAddress Client IP address.
     * @param emailId User's e-mail address.
     * @param contactNumber User's wallet contact number.
     * @return Configured [InitPaymentRequestModel] containing encrypted wallet data.
     */
    fun createWalletPayment(orderId:String, uuid:String, transactionId: String, ipAddress: String?, emailId: String?, contactNumber: String?): InitPaymentRequestModel {
        // This must come before encodeWalletRequest, which encrypts using the key ID and order set
        // here.
        helper.initialize(uuid, orderId)
        val walletRequest = InitPaymentMobileWalletRequest(
            emailId = emailId,
            contactNumber = contactNumber
        )

        // keyId repeats the uuid given to initialize, beside the encrypted data.
        return InitPaymentRequestModel(
            transactionId = transactionId,
            payload = Payload(
                ipAddress = ipAddress,
                keyId = uuid,
                encryptedData = encodeWalletRequest(walletRequest)
            )
        )
    }
}
