/*
 * Draws the label of a send button: the localized send_message string at size 14 in the app font
 * family, coloured by the isEnabled flag fixed at construction. The body is skipped when the
 * composer reports skipping and the change bits allow it. Otherwise it runs, with trace markers
 * around it while a trace is in progress.
 */
package feature.customercare.helper

import a4.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.jalladex.carrefouruae.R
import com.cysanex.base.R as BaseR
import com.jalladex.carrefour.instore.style.R as InstoreStyleR
import app.unit.y_2
import j1.n0_2
import app.impression.LocalizedStringsKt
import m3.c_2
import app.theme2.AppFonts
import u1.y3_2
import u3.c0_2

internal class SendButtonContent(private val isEnabled: Boolean) :
    Function3<n0_2, Composer, Int, Unit> {

    override fun invoke(buttonScope: n0_2, composer: Composer, changed: Int) {
        // Worked case: changed 16 masks to 16, so a skipping composer keeps the prior output;
        // changed 17 masks to 17, so the label is drawn again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -148758431,
                    changed,
                    -1,
                    "com.jalladex.carrefouruae.feature.customercare.helper.SendMsgBottomSheetUiHelper.createButton.<anonymous> (SendMsgBottomSheetUiHelper.kt:526)"
                )
            }
            val stringResource = LocalizedStringsKt.composeStringResource(
                R.string.send_message,
                composer,
                0
            )
            // Disabled buttons get a greyed-out label
            val color = c_2.a(
                if (isEnabled) BaseR.color.white else InstoreStyleR.color.item_diable_color,
                composer,
                0
            )
            val fontFamily = AppFonts.fontFamily()
            val fontWeight = c0_2.c.a()
            // No modifier is passed here, and j_2.h(j_2.b.a()) goes in the tenth argument.
            y3_2.b(
                stringResource,
                null,
                color,
                y_2.g(14),
                null,
                fontWeight,
                fontFamily,
                0L,
                null,
                j_2.h(j_2.b.a()),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680,
                0,
                130450
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
