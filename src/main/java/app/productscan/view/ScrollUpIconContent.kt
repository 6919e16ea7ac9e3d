/*
 * Singleton composable lambda that draws the ic_scroll_up drawable, with an empty content
 * description, using a modifier built from the AppDimens icon dimension. Compose trace start and
 * end calls wrap the drawing only while tracing is active.
 */
package app.productscan.view

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import dimens.AppDimens
import com.jalladex.carrefouruae.fendemex.R
import d1.f_2

internal class ScrollUpIconContent private constructor() {
    companion object {
        val `instance`: Function3<f_2, Composer, Int, Unit> = object : Function3<f_2, Composer, Int, Unit> {
            // The first parameter is not read in this body.
            override operator fun invoke(AnimatedVisibility: f_2, composer: Composer, `$changed`: Int) {
                // Start and end are gated by the same isTraceInProgress check, so they stay
                // paired.
                if (isTraceInProgress()) {
                    traceEventStart(-55111392, `$changed`, -1, "com.jalladex.carrefouruae.fendemex.ui.productscan.view.ComposableSingletons\$ScngScannedItemDetailFragmentKt.lambda-1.<anonymous> (ScngScannedItemDetailFragment.kt:433)")
                }

                val modifier: Modifier = t_2.s(Modifier.Companion, AppDimens.Companion.getIconDimension())
                // The empty string leaves the icon without a spoken description.
                f1.t_2.a(m3.f_2.d(R.drawable.ic_scroll_up, composer, 0), "", modifier, null, null, 0.0F, null, composer, 56, 120)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
