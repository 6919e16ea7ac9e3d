/*
 * Renders a block for the text it was built with, inside an animated visibility scope. It first
 * draws an element with the whiteBackgroundColor resource and a top padding of 2, then draws the
 * text. There is no skip check, so the body runs on every call, and tracing wraps it only while a
 * trace is in progress.
 */
package feature.customercare.helper

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import d1.f_2
import app.unit.i_2
import app.unit.y_2
import m3.c_2
import app.theme2.AppFonts
import u1.n0_2
import u1.y3_2
import u3.c0_2

internal class FaqFieldContent(private val text: String) :
    Function3<f_2, Composer, Int, Unit> {

    override fun invoke(
        animatedVisibilityScope: f_2,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1104062873,
                changed,
                -1,
                "com.jalladex.carrefouruae.feature.customercare.helper.SendMsgBottomSheetUiHelper.CreateFaqField.<anonymous>.<anonymous>.<anonymous> (SendMsgBottomSheetUiHelper.kt:448)"
            )
        }
        val companion = Modifier
        // This is drawn above the text and gets a top padding of 2, the whiteBackgroundColor
        // resource, i_2.h(1) and 0f.
        n0_2.a(
            companion.padding(top = i_2.h(2)),
            c_2.a(R.color.whiteBackgroundColor, composer, 0),
            i_2.h(1),
            0f,
            composer,
            390,
            8
        )
        // The text gets padding of 12 on every side, size 14, the app font family and the
        // color_4D4D4D resource; the other arguments to y3_2.b are left at zero, null or false.
        val modifier = companion.padding(i_2.h(12))
        val fontWeight = c0_2.c.c()
        val fontFamily = AppFonts.fontFamily()
        val fontSize = y_2.g(14)
        val color = c_2.a(LandeRiaR.color.color_4D4D4D, composer, 0)
        y3_2.b(
            text,
            modifier,
            color,
            fontSize,
            null,
            fontWeight,
            fontFamily,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            199728,
            0,
            130960
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
