/*
 * Stateless factory function that returns a new BottomElementAnimator on each call, so callers
 * never share one instance.
 */
package app.listing2

import com.jalladex.carrefouruae.feature.product.list.view.custom.BottomElementAnimator

internal object NewProductListViewFactoryF : () -> BottomElementAnimator {
    override fun invoke(): BottomElementAnimator {
        return BottomElementAnimator()
    }
}
