package paymentversion

/**
 * The payment architecture version the channel service returns (its "pv").
 */
object PaymentVersionHelper {
    /** A version is usable when the service sent one. */
    fun isSupportedVersion(version: String?): Boolean = !version.isNullOrBlank()
}
