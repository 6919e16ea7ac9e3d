package app.cart2

import app.melsaren.ProductCartCallback

/**
 * Wraps an existing [ProductCartCallback] with a forwarding decorator. The failure and price
 * callbacks are delegated to the wrapped instance, and any of [onProductAdded] /
 * [onProductRemoved] / [onQuantityChanged] given here is additionally invoked from the price
 * callback. Any lambda left null is simply not invoked.
 *
 * @param onProductAdded     invoked when the price view is shown
 * @param onProductRemoved   invoked when the price view is not shown and the new price is <= 0
 * @param onQuantityChanged  invoked when the price view is not shown and the new price is > 0
 */
fun ProductCartCallback.withForwarding(
    onProductAdded: ((productCode: String) -> Unit)? = null,
    onProductRemoved: ((productCode: String) -> Unit)? = null,
    onQuantityChanged: ((productCode: String, quantity: Double) -> Unit)? = null
): ProductCartCallback =
    ForwardingProductCartCallback(this, onProductAdded, onProductRemoved, onQuantityChanged)
