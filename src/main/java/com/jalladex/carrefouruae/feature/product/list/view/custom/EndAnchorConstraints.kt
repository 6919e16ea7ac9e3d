/*
 * Constraint block that links one member to the anchor reference and another to a value from the
 * scope itself.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import h4.e_2
import h4.f_2

internal class EndAnchorConstraints(val anchor: f_2) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        scope.g().a(anchor.a())
        scope.f().a(scope.e().d())
    }
}
