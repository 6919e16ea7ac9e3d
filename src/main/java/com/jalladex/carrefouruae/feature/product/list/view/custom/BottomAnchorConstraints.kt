/*
 * Constraint block that links two of the scope's members to two values taken from the captured
 * anchor reference.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import h4.e_2
import h4.f_2

internal class BottomAnchorConstraints(val anchor: f_2) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        scope.c().a(anchor.b())
        scope.b().a(anchor.e())
    }
}
