package subscription

/**
 * The product page's side of SubscribeAndSavePdpView: its loader while a subscription request
 * runs, and the login screen when a guest taps subscribe.
 */
interface SubscribeNSavePdpInteraction {
    fun showLoader()
    fun hideLoader()
    fun navigateToLogin()
}
