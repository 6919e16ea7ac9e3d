/*
 * Pairs a title with its list of Option entries as a response model.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import com.jalladex.persistence.data.base.IAcceptableResponse

data class ContactUsInfo(
    val option: List<Option>,
    val title: String
):IAcceptableResponse
