/*
 * Stateless singleton subtype of WarrantyType, so checks against it compare one shared instance.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

object AccidentalWarranty : WarrantyType()
