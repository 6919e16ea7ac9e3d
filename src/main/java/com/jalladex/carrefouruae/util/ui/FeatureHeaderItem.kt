/*
 * Emits the heading that sits between the feature toggles and the field toggles. It makes a q0_2.a
 * call with 30f, then a box with an AppColors.color65 background and 15f padding whose only child
 * is activity.headerTitle in headlineMedium, then a second q0_2.a call with the same 15f.
 * FeatureListBuilder adds it once, and only when the activity has featureFields. It holds no
 * state, and the title is read from the activity on each invocation.
 */
package com.jalladex.carrefouruae.util.ui

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.a4_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.s2_2
import androidx.compose.ui.d_2
import app.theme2.AppColors
import app.unit.i_2
import h3.x_2
import j1.q0_2
import j3.g_2
import k1.c_2
import p2.b_2
import app.typography2.Typography
import u1.y3_2
import v2.u1_2

internal class FeatureHeaderItem(
    private val activity: FeatureTestActivity
) : (c_2, l_2, Int) -> Unit {
    override fun invoke(item: c_2, composer: l_2, changed: Int) {
        // Only the branch that calls composer.J() avoids the body, and it needs changed masked
        // with 0x51 to equal 16 and composer.i() to be true; changed = 16 gives 16 and may take
        // it, while changed = 17 gives 17 and always runs the body.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.J()
        } else {
            // The o_2.U and o_2.T calls bracket the body only when o_2.I() is true; key 1324559927
            // is the same one FeatureListBuilder passes when it wraps this item.
            if (o_2.I()) {
                o_2.U(
                    1324559927, changed, -1,
                    "com.jalladex.carrefouruae.util.ui.FeatureTestActivity.FeatureList.<anonymous>.<anonymous>.<anonymous> (FeatureTestActivity.kt:177)"
                )
            }
            val modifierCompanion = d_2.a_5
            q0_2.a(t_2.i(modifierCompanion, i_2.h(30f)), composer, 6)
            val background = t_2.h(androidx.compose.foundation.c_2.d(modifierCompanion, AppColors.color65))
            // This one value sets both the box's inner padding and the argument of the trailing
            // q0_2.a call, so changing it moves both.
            val padding = 15f
            val paddedModifier = q_2.i(background, i_2.h(padding))
            // Box holding the section title
            composer.z(733328855)
            val measurePolicy = f_2.g(b_2.a.o(), false, composer, 0)
            composer.z(-1323940314)
            val compositeKeyHash = j_2.a(composer, 0)
            val localMap = composer.p()
            val nodeCompanion = g_2.g0
            val factory = nodeCompanion.a()
            val content = x_2.b(paddedModifier)
            // From here to content.invoke the steps run in the same order that ToggleSectionItem
            // uses twice: check composer.j(), call F(), then I(factory) when composer.f() is true
            // or q() otherwise, then the updater writes.
            if (composer.j() !is androidx.compose.runtime.f_2<*>) {
                j_2.c()
            }
            composer.F()
            if (composer.f()) {
                composer.I(factory)
            } else {
                composer.q()
            }
            val updater = a4_2.a(composer)
            a4_2.c(updater, measurePolicy, nodeCompanion.c())
            a4_2.c(updater, localMap, nodeCompanion.e())
            val setCompositeKeyHash = nodeCompanion.b()
            // The key hash is written only when updater.f() is true or the stored A() value
            // differs, so an unchanged hash causes no write.
            if (updater.f() || updater.A() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.m(compositeKeyHash, setCompositeKeyHash)
            }
            content.invoke(s2_2.a(s2_2.b(composer)), composer, 0)
            composer.z(2058660585)
            val boxScope = h_2.a
            val title = activity.headerTitle
            val style = Typography.headlineMedium
            y3_2.b(
                title, null, u1_2.b.i(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, 384, 0, 65530
            )
            // Three z calls and one F call were opened above, and Q, t, Q, Q close them in reverse
            // order; any new group opened inside the box needs its own closing call here.
            composer.Q()
            composer.t()
            composer.Q()
            composer.Q()
            q0_2.a(t_2.i(modifierCompanion, i_2.h(padding)), composer, 6)
            if (o_2.I()) {
                o_2.T()
            }
        }
    }
}
