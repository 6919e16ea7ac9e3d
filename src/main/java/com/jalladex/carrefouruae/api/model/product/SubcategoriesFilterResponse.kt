/*
 * Describes one category as returned by the API, mapped by Gson from the annotated JSON keys. It
 * carries colour, link and media fields, a children flag and a list of names. It is marked as an
 * AcceptableResponse for the persistence layer.
 */
package com.jalladex.carrefouruae.api.model.product

import com.jalladex.carrefouruae.data.model.product.CategoryName
import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

/**
 * The id comes from the "_id" key. Every property is a non-null val, so Kotlin code reading them
 * assumes Gson set each one.
 */
data class SubcategoriesFilterResponse(@SerializedName("bg_color") val bgColor: String,
                                       @SerializedName("country") val country: String,
                                       @SerializedName("cta_url") val ctaUrl: String,
                                       @SerializedName("has_children") val hasChildren: Boolean,
                                       @SerializedName("_id") val id: String,
                                       @SerializedName("image") val image: String,
                                       @SerializedName("level") val level: Int,
                                       @SerializedName("media_mobile") val mediaMobile: String,
                                       @SerializedName("media_web") val mediaWeb: String,
                                       @SerializedName("name") val name: List<CategoryName>,
                                       @SerializedName("thumbnail") val thumbnail: String) : AcceptableResponse
