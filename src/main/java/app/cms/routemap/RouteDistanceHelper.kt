/*
 * Helpers that set step and segment markers on a RouteMapOverlay from a RouteItem's attributes.
 * applyRouteMarkers sizes a step marker from the grid attribute, or from the number of selectable
 * children in an item list. Those children are laid out in one row or one column, depending on
 * arePointsClose. applyRoutePolyline sets an item's own segment and, for a selectable child of an
 * item-list parent, a one-cell segment at its position among its selectable siblings.
 * arePointsClose sums the absolute origin offsets between neighbouring items.
 */
@file:JvmName("RouteDistanceHelper")

package app.cms.routemap

import kotlin.math.abs
import routing.AttributeKeys
import routing.AttributeLookup
import routing.GridCoordinates
import routing.RouteItem
import routing.TravelSegment
import geometry.OffsetFactory
import geometry.OffsetMath
import overlay.RouteMapOverlay

// Sums the absolute offsets between neighbouring items and compares the two components of the total.
private fun arePointsClose(items: List<RouteItem>): Boolean {
    // Fewer than two items always count as close; this also keeps reduce from running on the empty
    // delta list that one item would give, which would throw.
    if (items.size < 2) return true
    val deltas = createDeltas(items)
    val combined = deltas.reduce { first, second -> first + second }
    // The result is true only when the second summed component is strictly below the first, so
    // equal totals give false.
    val tolerance = combined.component1()
    return combined.component2() < tolerance
}

/**
 * Each consecutive pair gives one delta, so n items give n - 1 deltas; three items give two.
 */
private fun createDeltas(items: List<RouteItem>): MutableList<OffsetMath> {
    val deltas = mutableListOf<OffsetMath>()
    var previous = items.first()
    items.forEachIndexed { index, current ->
        if (index == 0) return@forEachIndexed
        val xDelta = abs(previous.bounds.origin.x - current.bounds.origin.x)
        val yDelta = abs(previous.bounds.origin.y - current.bounds.origin.y)
        deltas.add(OffsetFactory.create(xDelta, yDelta))
        previous = current
    }
    return deltas
}

/**
 * Spans come straight from the segment, and the last flag is the item's selectable attribute,
 * false when that attribute is absent.
 */
private fun TravelSegment.toSegmentMarker(routeItem: RouteItem) =
    RouteMapOverlay.SegmentMarker.create(
        row,
        rowSpan,
        column,
        columnSpan,
        false,
        routeItem.attributes.getOrElse(AttributeKeys.selectable) { false }
    )

/**
 * The grid's row and column counts become the marker's dimensions.
 */
private val GridCoordinates.toStepMarker
    get() = RouteMapOverlay.StepMarker.create(
        rowCount,
        columnCount,
        false,
        0
    )

fun RouteItem.hasRouteAttributes(): Boolean = when {
    AttributeLookup.getOrNull(attributes, AttributeKeys.grid) != null -> true
    AttributeLookup.getOrNull(attributes, AttributeKeys.itemList) != null -> true
    else -> false
}

fun applyRouteMarkers(routeItem: RouteItem, overlay: RouteMapOverlay) {
    val gridCoordinates = AttributeLookup.getOrNull(routeItem.attributes, AttributeKeys.grid)
    // A grid attribute takes precedence, and children are not looked at.
    if (gridCoordinates != null) {
        overlay.setStepMarker(gridCoordinates.toStepMarker)
        return
    }

    val relevantItems = mutableListOf<RouteItem>()
    if (AttributeLookup.getOrNull(routeItem.attributes, AttributeKeys.itemList) != null) {
        // A child counts if it carries the selectable key, whatever its value.
        routeItem.children.iterator().forEach { item ->
            if (item.attributes.contains(AttributeKeys.selectable)) {
                relevantItems.add(item)
            }
        }
    }

    if (relevantItems.isNotEmpty()) {
        val closePoints = arePointsClose(relevantItems)
        // Close points give 1 row by n columns, otherwise n rows by 1 column; four close items
        // give (1, 4).
        val markerType = RouteMapOverlay.StepMarker.create(
            if (closePoints) 1 else relevantItems.size,
            if (closePoints) relevantItems.size else 1,
            false,
            0
        )
        overlay.setStepMarker(markerType)
    }
}

fun applyRoutePolyline(routeItem: RouteItem, overlay: RouteMapOverlay) {
    val segment = AttributeLookup.getOrNull(routeItem.attributes, AttributeKeys.segment)
    // The item's own segment is set first and may be replaced by the sibling-based marker below.
    if (segment != null) {
        overlay.setSegmentMarker(segment.toSegmentMarker(routeItem))
    }

    val parent = routeItem.parent ?: return
    if (AttributeLookup.getOrNull(parent.attributes, AttributeKeys.itemList) == null) {
        return
    }

    val grid = AttributeLookup.getOrNull(parent.attributes, AttributeKeys.grid)
    if (grid != null && isInvalidBounds(grid)) {
        return
    }

    if (!routeItem.attributes.contains(AttributeKeys.selectable)) {
        return
    }

    val filteredSiblings = mutableListOf<RouteItem>()
    var index = 0
    // index counts the selectable siblings with a lower node order, which gives a zero-based
    // position; with orders 5, 2 and 9, the item with order 9 gets index 2.
    parent.children.forEach { item ->
        if (item.attributes.contains(AttributeKeys.selectable)) {
            filteredSiblings.add(item)
            if (item.node.order < routeItem.node.order) {
                index++
            }
        }
    }

    if (filteredSiblings.isNotEmpty()) {
        val closePoints = arePointsClose(filteredSiblings)
        // The layout matches applyRouteMarkers: close points put the item in row 0 at column
        // index, otherwise in row index at column 0, each with a span of 1.
        val segmentMarker = RouteMapOverlay.SegmentMarker.create(
            if (closePoints) 0 else index,
            1,
            if (closePoints) index else 0,
            1,
            false,
            routeItem.attributes.getOrElse(AttributeKeys.selectable) { false }
        )
        if (segmentMarker != null) {
            overlay.setSegmentMarker(segmentMarker)
        }
    }
}

/**
 * A negative row or column count makes applyRoutePolyline return before it sets any sibling
 * segment.
 */
private fun isInvalidBounds(gridCoordinates: GridCoordinates): Boolean {
    return gridCoordinates.rowCount < 0 || gridCoordinates.columnCount < 0
}
