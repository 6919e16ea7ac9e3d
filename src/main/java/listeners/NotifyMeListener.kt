package listeners

import android.view.View
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract

/**
 * The product page's clicks from its notify-me bar and its detail sections: the page itself is
 * the listener of NotifyMeView and of the sections' "see more" (HowToUseBinding), and of its
 * carousel controller's wishlist state (ElnoTorController).
 */
interface NotifyMeListener {
    fun onNotifyMeClicked(view: View, product: ProductContract)
    fun onHowToUseClick(view: View, fieldType: String)
    fun setWishlistState(isInList: Boolean)
}
