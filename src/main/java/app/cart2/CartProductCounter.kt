package app.cart2

import app.logging.Logger

/**
 * Keeps the set of product codes in the cart and reports its size to the listener.
 */
class CartProductCounter {

    private val productCodes = mutableSetOf<String>()

    private var listener: OnProductCountChangeListener? = null

    fun addProduct(productCode: String) {
        // Duplicate codes are skipped, so the listener is not told again for a code already held.
        if(productCodes.contains(productCode).not()){
            updateProduct(productCode, true)
        }
    }

    /**
     * Clears the stored product codes and reports a count of zero to the listener.
     */
    fun resetCount() {
        productCodes.clear()
        listener?.onProductCountChanged(0)
    }

    fun removeProduct(productCode: String) {
        // Removing a code that is not held still reports the current size.
        updateProduct(productCode, false)
    }

    private fun updateProduct(productCode: String, add: Boolean?) {
        try {
            when (add) {
                true -> productCodes.add(productCode)
                false -> productCodes.remove(productCode)
                null -> {
                    // NO-OP
                }
            }

            listener?.onProductCountChanged(productCodes.size)
        } catch (e: Exception) {
            // Listener exceptions are logged and swallowed, so callers never see them.
            Logger.d(e)
        }
    }

    fun setListener(onProductCountChangeListener: OnProductCountChangeListener) {
        listener = onProductCountChangeListener
    }
}
