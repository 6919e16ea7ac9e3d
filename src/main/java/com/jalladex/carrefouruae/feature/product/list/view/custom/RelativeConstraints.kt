/*
 * Like ConditionalConstraints, but the link to secondary has no visibility check, so all four
 * steps run on every call.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import h4.e_2
import h4.f_2
import h4.t_2

internal class RelativeConstraints(
    val primary: f_2,
    val secondary: f_2
) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        scope.g().a(primary.a())
        scope.f().a(scope.e().d())
        scope.c().a(secondary.d())
        scope.k(t_2.a_5.a())
    }
}
