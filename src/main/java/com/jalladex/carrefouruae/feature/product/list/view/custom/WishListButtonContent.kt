/*
 * Composable content for the wish-list control. The outer function keeps a click wrapper around
 * onClick and passes it, a size modifier and a nested icon lambda to m1_2.a. WishListIconContent
 * then passes the heart drawable to n1_2.a, tinted with activeIcon when wishListed is true and
 * inactiveIcon otherwise. Both bodies have the same shape: an early branch on the change bits,
 * tracing calls guarded by o_2.I(), and then the content itself.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.d_2
import app.color.Color2
import dimens.AppDimens
import com.jalladex.carrefouruae.landeria.R
import u1.m1_2
import u1.n1_2

internal class WishListButtonContent(
    private val onClick: () -> Unit,
    private val wishListed: Boolean
) : Function2<l_2, Int, Unit> {

    override fun invoke(composer: l_2, changed: Int): Unit {
        // 0x0000000b keeps bits 0, 1 and 3 of changed. For example, changed 2 or 6 gives 2, and
        // then the J() path is taken if composer.i() is also true. Changed 4 gives 0 and always
        // runs the body.
        if ((changed and 0x0000000b) == 2 && composer.i())
            composer.J()
        else {
            if (o_2.I()) {
                // This call and the o_2.T() call at the end are both guarded by o_2.I(), so they
                // run as a pair and must stay matched when the body is edited.
                o_2.U(-914515847, changed, -1, "com.jalladex.carrefouruae.feature.product.list.view.custom.HorizontalProductCardInner.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HorizontalProductCards.kt:333)")
            }
            // Each z call here is matched by the Q call after the stored value is resolved. Keep
            // the two together.
            composer.z(-1712620329)
            // onClickChanged and the empty-value check below together decide whether a new wrapper
            // is built.
            val onClickChanged = composer.R(onClick)
            val rememberedValue = composer.A()
            // Remembers the click wrapper until the callback changes
            val clickHandler =
                if (onClickChanged || rememberedValue == l_2.a.a()) {
                    val newValue = ClickCallbackWrapper(
                        callback = onClick
                    )
                    composer.r(newValue)
                    newValue
                } else {
                    rememberedValue
                }
            composer.Q()
            // The key 554688789 given to k2.c_2.b is the same key that WishListIconContent passes
            // to its own tracing call. The values 24576 and 12 go along with the composer.
            m1_2.a(
                (clickHandler as Function0<Unit>),
                t_2.s(d_2.a_5, AppDimens.iconSize),
                false,
                null,
                k2.c_2.b(
                    composer,
                    554688789,
                    true,
                    WishListIconContent(
                        wishListed = wishListed
                    )
                ) as Function2<Any?, Any?, Unit>,
                composer,
                24576,
                12
            )
            if (o_2.I()) {
                o_2.T()
            }
        }
    }

    /**
     * Passes each call on to the captured callback. Because it is the stored object, the same
     * wrapper is reused for as long as onClick stays the same.
     */
    internal class ClickCallbackWrapper(private val callback: () -> Unit) : Function0<Unit> {
        override fun invoke() {
            callback()
        }
    }

    /**
     * Nested content handed to m1_2.a. It depends only on wishListed and holds no click state.
     */
    internal class WishListIconContent(private val wishListed: Boolean) :
        Function2<l_2, Int, Unit> {

        override fun invoke(composer: l_2, changed: Int): Unit {
            // Uses the same change-bit check as the outer content. For example, changed 6 gives 2
            // and may take the J() path, while changed 5 gives 1 and always runs the body.
            if ((changed and 0x0000000b) == 2 && composer.i())
                composer.J()
            else {
                if (o_2.I()) {
                    o_2.U(554688789, changed, -1, "com.jalladex.carrefouruae.feature.product.list.view.custom.HorizontalProductCardInner.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HorizontalProductCards.kt:340)")
                }
                n1_2.a(
                    m3.f_2.d(R.drawable.ic_heart_rect, composer, 0),
                    "wish list",
                    t_2.s(d_2.a_5, AppDimens.iconSize),
                    ((if (wishListed)
                        Color2.Companion.activeIcon()
                    else
                        Color2.Companion.inactiveIcon()).value),
                    composer,
                    56,
                    0
                )
                if (o_2.I()) {
                    o_2.T()
                }
            }
        }
    }

}
