package playback

import com.jalladex.persistence.data.product.contract.SingleSourceContract

/** Told by the video ad's product list when a product's video has loaded. */
interface ProductActionListener {
    fun onVideoLoaded(product: SingleSourceContract)
}
