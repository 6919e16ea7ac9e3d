/*
 * Holds the wallet creation status, and SUCCESS gives the text to compare it against.
 */
package wallet.model

data class CreateWalletResponseModel(
    val status: String,
) {
    companion object {
        const val SUCCESS = "Success"
    }
    override fun toString(): String {
        return "CreateWalletResponseModel(status=$status)"
    }
}
