package app.melsaren

/**
 * Told when a product's cart quantity reaches its maximum (the card shows the max-limit note) and
 * when it falls below it again (the note goes).
 */
interface ProductPromoHandler {
    fun onShowMaxLimit()

    fun onHideMaxLimit()
}
