/*
 * Help-center home-page response whose contact info comes from the JSON key "contactusinfo"; title
 * and search are non-nullable, while top articles, topics and services may be null.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class HelpCenterHomePage(
    @SerializedName("contactusinfo") val contactUsInfo: ContactUsInfo?,
    val search: Search,
    val title: String,
    val topArticles: TopArticles?,
    val topics: List<TopicAndService>?,
    val services: List<TopicAndService>?
) : AcceptableResponse
