/*
 * Shows an express store status card, drawn with Compose inside a data-bound ComposeView. initView
 * asks the view model to refresh and captures the binding. setStoreStatus stores the status and
 * sets the Compose content. onInitialized logs a shipment-closed event on every statusUpdates
 * emission. The stored status is shared with both tracking methods, which use it for their event
 * label.
 */
package app.myclub.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import app.components.databinding.ComposeViewBinding
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.di.components.ComponentsLiteModule
import app.home.viewmodel.ExpressStoreStatusViewModel
import app.sollanex.SollaNexContent
import com.jalladex.components.R
import com.cysanex.base.basefeatures.deliveryslot.model.ExpressStoreStatus
import destinations.DeepLinkNavigator

class SollaNexCartViewHolder(
    parent: ViewGroup,
    screenType: String
) : PromotionViewHolder<ExpressStoreStatusViewModel>(R.layout.cms_buzy_hour_cart_view, parent, screenType) {

    /**
     * Null until initView finds a binding. While it is null, setStoreStatus records the status but
     * draws nothing.
     */
    private var binding: ComposeViewBinding? = null
    private var context: Context? = null
    private var storeStatus: ExpressStoreStatus? = null

    override fun injectComponent(component: ViewHolderComponent) {
        component.plus(ComponentsLiteModule()).injectSollaNexViewHolder(this)
    }

    /**
     * Null fields become empty strings. The CTA shows only when buttonText is non-empty, so null
     * or "" hides it.
     */
    fun setStoreStatus(status: ExpressStoreStatus?) {
        this.storeStatus = status
        binding?.composeView?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // The CTA logs the click before navigating to the cart.
                SollaNexContent(
                    badgeUrl = status?.badgeIcon ?: "",
                    badgeText = status?.badgeText ?: "",
                    title = status?.title ?: "",
                    subTitle = status?.description ?: "",
                    showCta = !status?.buttonText.isNullOrEmpty(),
                    ctaText = status?.buttonText ?: "",
                    ctaAction = {
                        trackGoToCart()
                        DeepLinkNavigator.navigate("/page/cart", false, false, "")
                    }
                )
            }
        }
    }

    override fun onInitialized() {
        // Logs on every emission whatever its value, labelled with the status most recently passed
        // to setStoreStatus, which may still be null.
        viewModel.statusUpdates.observe(this) {
            trackShipmentClosed()
        }
    }

    override fun initView(view: View) {
        // A refresh is requested on every initView, before the binding lookup.
        viewModel.triggerRefresh()
        this.context = view.context

        binding = DataBindingUtil.getBinding(view.rootView)
    }

    /**
     * Binding only updates the tracking ids. The visible content comes from setStoreStatus.
     */
    override fun bind2(parentViewId: String, correlationId: String?, isUserScrolledToIt: Boolean) {

        viewModel.setUid(parentViewId, correlationId)
    }

    private fun trackShipmentClosed() {
        logEvent(
            viewModel.uid,
            viewModel.secondaryUid,
            false,
            mutableListOf(),
            eventAction = "shipment_closed||express",
            eventName = "custom_event",
            eventCategory = "user_engagement",
            eventLabel = viewModel.getStatusKey(storeStatus)
        )
    }

    private fun trackGoToCart() {
        logClickEvent(
            sectionKey = viewModel.uid,
            sectionTitle = viewModel.secondaryUid,
            isEnabled = false,
            items = mutableListOf(),
            eventName = "go_to_cart_cta_clicked",
            eventCategory = "custom_event",
            eventAction = "user_engagement",
            eventLabel = viewModel.getStatusKey(storeStatus)

        )
    }
}
