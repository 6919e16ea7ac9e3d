/*
 * Draws the field row at an index by looking fieldKeys[index] up in fieldStates. When a value
 * exists, it emits a column holding a label and a box with a FeatureRow switch wired to a
 * FieldToggleListener. The key is split on activity.separator: the label comes from the last
 * dot-separated segment of the part before it, and the switch name is the part after it. The dirty
 * test matches ToggleItemContent, and a key absent from the map emits only the two outer groups.
 */
package com.jalladex.carrefouruae.util.ui

import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.a4_2
import androidx.compose.runtime.f_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.s2_2
import androidx.compose.ui.d_2
import app.environment.FeatureTestComposables
import h3.x_2
import j1.b_2
import j1.i_2
import j3.g_2
import k1.c_2
import n2.n_2
import app.typography2.Typography
import u1.y3_2

class ToggleSectionItem(
    private val fieldKeys: List<String>,
    private val fieldStates: n_2<String, Boolean>,
    private val activity: FeatureTestActivity
) : (c_2, Int, l_2, Int) -> Unit {
    override fun invoke(itemScope: c_2, index: Int, composer: l_2, changed: Int) {
        var dirty: Int
        // dirty gains 4 or 2 from composer.R(itemScope) only when changed has none of the 0xe
        // bits, and 32 or 16 from composer.c(index) only when it has none of the 0x70 bits;
        // changed = 0 with both false gives 2, then 18.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.R(itemScope)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.c(index)) 32 else 16)
        }
        // 0x2db keeps the bits 512, 128, 64, 16, 8, 2 and 1, and only exactly 146 (128+16+2)
        // passes; because neither R nor c can add 128, that bit must already be set in changed.
        if ((dirty and 0x2db) == 146 && composer.i()) {
            composer.J()
        } else {
            if (o_2.I()) {
                o_2.U(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
            }
            // The index must lie within fieldKeys, and FeatureListBuilder sizes this group with
            // fieldKeys.size.
            val tempFeature: String = fieldKeys[index]
            composer.z(-214214836)
            val enabled = fieldStates.get(tempFeature)
            composer.z(-976740675)
            if (enabled != null) {
                val checked: Boolean = enabled
                // Label is the last dot-separated segment before the separator, the switch shows the part after it
                val featureName = tempFeature.split(activity.separator)[0].split(".").last()
                val fieldName = tempFeature.split(activity.separator)[1]
                // Column: label above an indented switch row
                composer.z(-483455358)
                val modifierCompanion = d_2.a_5
                val verticalArrangement = b_2.a.h()
                val alignmentCompanion = p2.b_2.a
                // The column takes b_2.a.h() and alignmentCompanion.k() and keeps the bare
                // modifier companion, so only the inner box carries the 20f q_2.m modifier.
                val columnPolicy = i_2.a(verticalArrangement, alignmentCompanion.k(), composer, 0)
                composer.z(-1323940314)
                val columnKeyHash = j_2.a(composer, 0)
                val columnLocals = composer.p()
                val nodeCompanion = g_2.g0
                val columnFactory = nodeCompanion.a()
                val columnContent = x_2.b(modifierCompanion)
                if (composer.j() !is f_2<*>) {
                    j_2.c()
                }
                composer.F()
                if (composer.f()) {
                    composer.I(columnFactory)
                } else {
                    composer.q()
                }
                val columnUpdater = a4_2.a(composer)
                a4_2.c(columnUpdater, columnPolicy, nodeCompanion.c())
                a4_2.c(columnUpdater, columnLocals, nodeCompanion.e())
                val setColumnKeyHash = nodeCompanion.b()
                // The hash is written only when columnUpdater.f() is true or A() differs from
                // columnKeyHash; the box below repeats this check with its own hash.
                if (columnUpdater.f() || columnUpdater.A() != columnKeyHash) {
                    columnUpdater.r(columnKeyHash)
                    columnUpdater.m(columnKeyHash, setColumnKeyHash)
                }
                columnContent.invoke(s2_2.a(s2_2.b(composer)), composer, 0)
                composer.z(2058660585)
                val columnScope = j1.l_2.a
                // The label appends " : " to featureName, so the earlier example shows "Checkout :
                // ".
                y3_2.b(
                    featureName + " : ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    Typography.bodyRegular, composer, 0, 0, 65534
                )
                val rowModifier = q_2.m(modifierCompanion, e4.i_2.h(20f))
                composer.z(733328855)
                val boxPolicy = androidx.compose.foundation.layout.f_2.g(alignmentCompanion.o(), false, composer, 0)
                composer.z(-1323940314)
                val boxKeyHash = j_2.a(composer, 0)
                val boxLocals = composer.p()
                val boxFactory = nodeCompanion.a()
                val boxContent = x_2.b(rowModifier)
                // The box opens its node in the same order as the column above: check
                // composer.j(), call F(), then I(boxFactory) or q(), then the updater writes.
                if (composer.j() !is f_2<*>) {
                    j_2.c()
                }
                composer.F()
                if (composer.f()) {
                    composer.I(boxFactory)
                } else {
                    composer.q()
                }
                val boxUpdater = a4_2.a(composer)
                a4_2.c(boxUpdater, boxPolicy, nodeCompanion.c())
                a4_2.c(boxUpdater, boxLocals, nodeCompanion.e())
                val setBoxKeyHash = nodeCompanion.b()
                if (boxUpdater.f() || boxUpdater.A() != boxKeyHash) {
                    boxUpdater.r(boxKeyHash)
                    boxUpdater.m(boxKeyHash, setBoxKeyHash)
                }
                boxContent.invoke(s2_2.a(s2_2.b(composer)), composer, 0)
                composer.z(2058660585)
                val boxScope = h_2.a
                // Each invocation creates a new FieldToggleListener bound to the full key
                // tempFeature rather than the split fieldName. That listener updates fieldStates
                // and activity.featureFields under the same key the row was read from.
                FeatureTestComposables.FeatureRow(
                    fieldName,
                    checked,
                    FieldToggleListener(fieldStates, tempFeature, activity),
                    composer,
                    0
                )
                // The first Q, t, Q, Q closes the box's three z groups and its F call, and the
                // second set closes the column's; each set must stay matched to what was opened
                // above it.
                composer.Q()
                composer.t()
                composer.Q()
                composer.Q()
                composer.Q()
                composer.t()
                composer.Q()
                composer.Q()
            }
            // These two Q calls close the z(-214214836) and z(-976740675) groups and run whether
            // or not enabled was null, so the outer groups stay balanced.
            composer.Q()
            composer.Q()
            if (o_2.I()) {
                o_2.T()
            }
        }
    }
}
