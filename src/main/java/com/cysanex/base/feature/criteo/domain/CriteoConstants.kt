/*
 * Defines the delimiter CriteoTrackingEvent uses when joining list parameters.
 */
package com.cysanex.base.feature.criteo.domain

const val SEPARATOR = "|"
