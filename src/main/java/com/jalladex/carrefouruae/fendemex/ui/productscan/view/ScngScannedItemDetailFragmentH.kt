/*
 * Layout callback that writes a bar height into Compose state. On each call it takes a value from
 * the coordinates, passes it through IntSize.f and density.F0, and stores the result through
 * setBottomBarHeight.
 */
package com.jalladex.carrefouruae.fendemex.ui.productscan.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

internal class ScngScannedItemDetailFragmentH : Function1<LayoutCoordinates, Unit> {
    private final val density: Density

    /**
     * Composables that read this state recompose when a new height is written into it.
     */
    private final val bottomBarHeight: MutableState<Dp>

    constructor(density: Density, bottomBarHeight: MutableState<Dp>) {
        this.density = density
        this.bottomBarHeight = bottomBarHeight
    }

    fun onCoordinatesChanged(coordinates: LayoutCoordinates) {
        // This runs on each callback, so the state is updated every time the coordinates are
        // reported.
        ScngScannedItemDetailFragment.setBottomBarHeight(bottomBarHeight, density.F0(IntSize.f(coordinates.a())))
    }

    override fun invoke(coordinates: LayoutCoordinates) {
        onCoordinatesChanged(coordinates)
    }
}
