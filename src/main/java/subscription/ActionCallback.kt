package subscription

/**
 * The subscribe-and-save card's actions on the product page (SubscribeAndSavePdpView, bound as
 * the sns_pdp_view layout's model): open the existing subscription, or start subscribing.
 */
interface ActionCallback {
    fun onViewSubscriptionClick()
    fun onSubscribeClick()
}
