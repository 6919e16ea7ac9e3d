package app.cart2

/**
 * Listener used to notify that product counter changes.
 */
interface OnProductCountChangeListener{
    /**
     * Receives the number of distinct product codes, or zero after a reset.
     */
    fun onProductCountChanged(count: Int)
}
