/*
 * Runs the same steps as ConditionalConstraints: links to primary and the scope's own reference, a
 * link to secondary only while visible is true, then a final k call.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.runtime.v3_2
import h4.e_2
import h4.f_2
import h4.t_2

internal class ConditionalEndConstraints(
    val primary: f_2,
    val visible: v3_2<Boolean>,
    val secondary: f_2
) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        scope.g().a(primary.a())
        scope.f().a(scope.e().d())
        // visible is read each time the block runs, so when visible is false this block sets one
        // fewer link.
        if(visible.value) scope.c().a(secondary.d())
        scope.k(t_2.a_5.a())
    }
}
