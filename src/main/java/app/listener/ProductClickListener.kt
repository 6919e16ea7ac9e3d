package app.listener

import com.jalladex.persistence.data.product.contract.SingleSourceContract

/**
 * Told when a product card's product is chosen (the video ad card's add action).
 */
interface ProductClickListener {
    fun onProductSelected(product: SingleSourceContract)
}
