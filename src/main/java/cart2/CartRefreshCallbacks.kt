/*
 * Lets a cart view ask for a refresh and show or hide loading.
 */
package cart2

interface CartRefreshCallbacks {
    fun onRefresh()

    fun onLoadingChanged(isLoading: Boolean)
}
