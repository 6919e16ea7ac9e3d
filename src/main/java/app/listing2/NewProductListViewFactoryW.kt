package app.listing2

import com.jalladex.carrefouruae.feature.product.list.view.custom.BottomElementAnimator

/**
 * Stateless factory function that builds a separate BottomElementAnimator every time it is
 * invoked, so no instance is shared.
 */
internal object NewProductListViewFactoryW : () -> BottomElementAnimator {
    override fun invoke(): BottomElementAnimator {
        return BottomElementAnimator()
    }
}
