/*
 * Declares the return-screen click callbacks that an analytics implementation reports.
 */
package app.returns.analytics

interface ReturnsAnalytics {
    fun onContactUsClick()
    fun onBackToMoreClick()
    fun onTrackReturnsClick()
    fun onBackToReturnsClick()
    fun onViewOrderClick()
    fun onMoreDetailsClick(productId: String, currentStatus: String)
}
