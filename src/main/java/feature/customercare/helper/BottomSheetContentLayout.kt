/*
 * Builds the body of a bottom sheet as a composable lambda that takes padding values. It checks
 * whether the padding changed and skips the whole body when nothing it tracks has changed.
 * Otherwise it emits one layout node whose modifier chains t_2.d, o0_2.f with scrollState, and the
 * padding. Inside that node it places the localized title, then the list built from categories,
 * then one more element that appears only while helper reports a category as selected. The nested
 * groups and the node must close in the reverse order of opening.
 */
package feature.customercare.helper

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsCategoryResponse
import app.ui.overscroll.o0_2
import app.ui.overscroll.p0_2
import h3.x_2
import j1.e0_2
import j1.q0_2
import j3.g_2
import app.impression.LocalizedStringsKt

internal class BottomSheetContentLayout(
    private val scrollState: p0_2,
    private val helper: SendMsgBottomSheetUiHelper,
    private val categories: List<ContactUsCategoryResponse>
) : Function3<e0_2, Composer, Int, Unit> {

    override fun invoke(paddingValues: e0_2, composer: Composer, changed: Int) {
        var dirty = changed
        // The composer is asked about the padding only when the caller left its bits (mask 0xe)
        // empty; the answer is stored as 4 for changed or 2 for unchanged.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Worked case: the caller passes 16 and the padding is equal, so dirty becomes 18, and 18
        // and 0x5b is still 18; if the composer is also skipping, the previous output is kept and
        // nothing below runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1109189932,
                    dirty,
                    -1,
                    "com.jalladex.carrefouruae.feature.customercare.helper.SendMsgBottomSheetUiHelper.SetBottomSheetContent.<anonymous> (SendMsgBottomSheetUiHelper.kt:121)"
                )
            }
            val companion = Modifier
            val modifier = o0_2.f(t_2.d(companion, 0.0f, 1, null), scrollState, false, null, false, 14, null)
                .padding(paddingValues)
            // Column layout
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = j1.i_2.a(j1.b_2.a.h(), p2.b_2.a.k(), composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val node = g_2.g0
            val factory = node.a()
            val skippableUpdate = x_2.b(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new node is made with the factory; on recomposition the
            // existing node is reused and only updated by the steps below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<g_2>(composer)
            updater.set(measurePolicy, node.c())
            updater.set(localMap, node.e())
            val setCompositeKeyHash = node.b()
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered one, so a recomposition with the same hash skips that write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // The updater obtained from x_2.b(modifier) runs only after the measure policy and the
            // local map have been set on the node.
            skippableUpdate.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            helper.SheetTitle(
                LocalizedStringsKt.composeStringResource(R.string.bottom_sheet_title_send_msg, composer, 0),
                composer,
                64
            )
            helper.CategoryList(categories, composer, 72)
            // Keeping the conditional element in its own group confines its appearing or
            // disappearing to that group, so the surrounding groups are not shifted.
            composer.startReplaceableGroup(342513751)
            if (SendMsgBottomSheetUiHelper.isCategorySelected(helper)) {
                q0_2.a(t_2.i(companion, e4.i_2.h(300)), composer, 6)
            }
            // Closing order is 342513751, 2058660585, the node, -1323940314, then -483455358,
            // because the composer expects each end to match the most recent start.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
