/*
 * Sealed root with no members; its subclasses must share its package and module.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

sealed class WarrantyType
