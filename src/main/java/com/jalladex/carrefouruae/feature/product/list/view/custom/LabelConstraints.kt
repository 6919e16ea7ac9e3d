/*
 * Stateless constraint block that links two scope members to values from the scope's own
 * reference.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import h4.e_2

internal object LabelConstraints : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        scope.c().a(scope.e().b())
        scope.g().a(scope.e().e())
    }
}
