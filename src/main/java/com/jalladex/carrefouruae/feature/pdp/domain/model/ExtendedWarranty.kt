/*
 * Declares ExtendedWarranty as one shared WarrantyType instance, compared by identity.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

object ExtendedWarranty : WarrantyType()
