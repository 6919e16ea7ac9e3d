/*
 * Fills the lazy column with one toggle row per feature key. When activity.featureFields is not
 * null, it then adds a FeatureHeaderItem and one row per field key. Both row groups use an index
 * mapper that yields null for every index. Each row's content lambda reads the shared state map
 * passed in here, so the rows keep no state of their own.
 */
package com.jalladex.carrefouruae.util.ui

import androidx.compose.runtime.l_2
import k1.w_2
import k1.x_2
import k2.c_2
import n2.n_2

internal class FeatureListBuilder(
    private val featureKeys: List<String>,
    private val activity: FeatureTestActivity,
    private val fieldKeys: List<String>,
    private val featureStates: n_2<String, Boolean>,
    private val fieldStates: n_2<String, Boolean>
) : (x_2) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyColumn: x_2) {
        // The row count comes from featureKeys.size rather than from featureStates, so a key that
        // is missing from the map still takes an index but draws nothing.
        lazyColumn.d(
            featureKeys.size,
            null,
            ItemContentMapper(NullKeySelector, featureKeys),
            c_2.c(-632812321, true, ToggleItemContent(featureKeys, featureStates, activity))
                as Function4<k1.c_2, Int, l_2, Int, Unit>
        )
        // Field toggles are only listed when the activity has field bindings
        if (activity.featureFields == null) {
            return
        }
        w_2.a(lazyColumn, null, null, c_2.c(1324559927, true, FeatureHeaderItem(activity)), 3, null)
        lazyColumn.d(
            fieldKeys.size,
            null,
            ItemTypeMapper(NullTypeSelector, fieldKeys),
            c_2.c(-632812321, true, ToggleSectionItem(fieldKeys, fieldStates, activity))
                as Function4<k1.c_2, Int, l_2, Int, Unit>
        )
    }
}
