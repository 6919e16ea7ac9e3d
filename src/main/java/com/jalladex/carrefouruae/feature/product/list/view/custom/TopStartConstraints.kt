/*
 * Sets the same two links as TopAnchorConstraints, as a separate stateless object.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import h4.e_2

internal object TopStartConstraints : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        scope.b().a(scope.e().a())
        scope.c().a(scope.e().b())
    }
}
