/*
 * Constraint block that links two members to the scope's own reference and a third to priceRef
 * with e4.i_2.h(3) as an extra argument, then ends with a k call.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import h4.e_2
import h4.f_2
import h4.t_2

internal class PriceRowConstraints(val priceRef: f_2) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        scope.f().a(scope.e().d())
        scope.g().a(scope.e().e())
        scope.c().a(priceRef.d(), e4.i_2.h(3))
        scope.k(t_2.a_5.a())
    }
}
