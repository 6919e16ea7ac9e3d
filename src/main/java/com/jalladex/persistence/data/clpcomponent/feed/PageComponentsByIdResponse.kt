/*
 * Gson model listing page components under the "data" key; the empty-list default applies when
 * that key is absent.
 */
package com.jalladex.persistence.data.clpcomponent.feed

import androidx.annotation.Keep
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.google.gson.annotations.SerializedName

@Keep
class PageComponentsByIdResponse : IAcceptableResponse {
    @SerializedName(value = "data") val components: List<PageComponent>? = emptyList()
}
