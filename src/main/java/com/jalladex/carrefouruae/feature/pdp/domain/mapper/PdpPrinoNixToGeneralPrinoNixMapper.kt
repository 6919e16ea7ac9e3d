/*
 * Converts a product-page PrinoNix badge into the persistence PrinoNix, keeping only the text for
 * the language given at construction; a null badge maps to null.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.mapper

import com.jalladex.carrefouruae.feature.pdp.domain.promobadges.PrinoNix
import com.jalladex.persistence.data.product.model.PrinoNix as PersistencePrinoNix
import com.jalladex.persistence.data.product.model.PrinoNixText

class PdpPrinoNixToGeneralPrinoNixMapper(private val langCode: String?) {

    fun map(badge: PrinoNix?): PersistencePrinoNix? =
        badge?.let {
            // If langCode has no entry, text is null and every PrinoNixText field is null, yet the
            // badge is still built; priority is passed on as its string form.
            val text = it.text[langCode]
            PersistencePrinoNix(
                it.id,
                null,
                PrinoNixText(
                    boldText = text?.boldText,
                    normalText = text?.normalText,
                    shortText = text?.shortText,
                    longText = text?.longText,
                    description = text?.description
                ),
                it.priority.toString(),
                it.seller,
                it.type,
                it.bundleInfo
            )
        }
}
