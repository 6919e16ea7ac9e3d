/*
 * Model of one help-center detail entry, joining its display text and icon URL with Search and
 * ArticleFeedback settings and a list of Sections.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import com.jalladex.persistence.data.base.IAcceptableResponse

data class HelpCenterDetailInfo(
        val id: Int,
        val position: Int,
        val title: String,
        val description: String,
        val iconUrl: String,
        val search: Search,
        val articleFeedback: ArticleFeedback,
        val sections: List<Section>
): IAcceptableResponse
