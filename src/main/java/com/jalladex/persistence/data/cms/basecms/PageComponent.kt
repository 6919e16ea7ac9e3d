/*
 * Models one CMS page component as Gson maps it from JSON: a template, child components, page
 * structure and display fields, plus var properties such as referenceId and viewHolderType that
 * callers can set later. The type property joins the template's uid and type into one key. equals
 * and hashCode are written by hand over the same subset of properties, so they agree with each
 * other but ignore the rest, while toString prints every constructor property.
 */
package com.jalladex.persistence.data.cms.basecms

import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.jalladex.persistence.data.personlization.PlacementRequestData
import com.google.gson.annotations.SerializedName

/**
 * Properties declared with var, including the child list and successor data, can be replaced after
 * construction; viewHolderType defaults to -1 and iconUrl to an empty string rather than null.
 */
data class PageComponent(
    @SerializedName("page_structure") var pageStructure: PageStructure? = null,
    @SerializedName("component_template") val componentTemplate: ComponentTemplate?,
    @SerializedName(value = "components") var pageChildComponents: ArrayList<PageChildComponent> = arrayListOf<PageChildComponent>(),
    @SerializedName(value = "created_at") val createdAt: String?,
    @SerializedName(value = "header") val header: String?,
    @SerializedName(value = "updated_at") val updatedAt: String?,
    @SerializedName(value = "id") val id: String?,
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "see_all") val seeAll: String?,
    @SerializedName(value = "type") val componentType: String?,
    @SerializedName(value = "see_all_cta_mobile") val seeAllCtaMobile: String?,
    @SerializedName(value = "view_all") val viewAll: String?,
    @SerializedName(value = "view_all_cta_mobile") val viewAllCtaMobile: String?,
    @SerializedName(value = "richRelevanceSuccessorId") var richRelevanceSuccessorId: List<String>? = null,
    var richRelevanceSuccessorData: List<PlacementRequestData>? = null,
    var referenceId: String? = null,
    var viewHolderType: Int = -1,
    var isAutomaticCategoryCircle: Boolean = false,
    @SerializedName(value = "backgroundImageMobile") val backgroundImage: String? = null,
    @SerializedName(value = "backgroundColor") val backgroundColor: String? = null,
    @SerializedName(value = "renderBackgroundColor") val renderBackgroundColor: Boolean = false,
    @SerializedName(value = "external_link") val externalLink: ExternalLink? = null,
    @SerializedName(value = "media_icon") val iconUrl: String? = ""
) {

    companion object {
        /**
         * Builds a fresh placeholder on each call: id is "N2", the other nullable properties are
         * null, the child list is empty and viewHolderType stays -1.
         */
        fun getObject(): PageComponent = PageComponent(
            componentTemplate = null, createdAt = null,
            header = null, updatedAt = null, id = "N2", title = null, seeAll = null, componentType = null,
            seeAllCtaMobile = null, viewAll = null, viewAllCtaMobile = null, referenceId = null, viewHolderType = -1
        )
    }

    // Computed on each read, not stored; a missing template or member prints as "null", so uid
    // "a1" with type "grid" gives "a1_grid" and no template gives "null_null".
    val type: String
        get() = "${componentTemplate?.uid}_${componentTemplate?.type}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so null or any other type returns false.
        if (javaClass != other?.javaClass) return false

        other as PageComponent

        // Only the properties checked from here down count; pageStructure, componentType, the
        // viewAll fields, referenceId, successor data, isAutomaticCategoryCircle, background, link
        // and icon fields never make two components unequal.
        if (componentTemplate != other.componentTemplate) return false
        if (pageChildComponents != other.pageChildComponents) return false
        if (createdAt != other.createdAt) return false
        if (header != other.header) return false
        if (updatedAt != other.updatedAt) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (seeAll != other.seeAll) return false
        if (seeAllCtaMobile != other.seeAllCtaMobile) return false
        if (richRelevanceSuccessorId != other.richRelevanceSuccessorId) return false
        return viewHolderType == other.viewHolderType
    }

    // Mixes exactly the properties equals checks, with null counting as 0, so equal components
    // hash alike. Changing pageChildComponents or viewHolderType while the object is a hash key
    // changes its hash.
    override fun hashCode(): Int {
        var result = componentTemplate?.hashCode() ?: 0
        result = 31 * result + pageChildComponents.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (seeAll?.hashCode() ?: 0)
        result = 31 * result + (seeAllCtaMobile?.hashCode() ?: 0)
        result = 31 * result + (richRelevanceSuccessorId?.hashCode() ?: 0)
        result = 31 * result + viewHolderType
        return result
    }

    // Unlike equals, prints every constructor property.
    override fun toString(): String {
        return "PageComponent(pageStructure=$pageStructure, componentTemplate=$componentTemplate, pageChildComponents=$pageChildComponents, createdAt=$createdAt, header=$header, updatedAt=$updatedAt, id=$id, title=$title, seeAll=$seeAll, componentType=$componentType, seeAllCtaMobile=$seeAllCtaMobile, viewAll=$viewAll, viewAllCtaMobile=$viewAllCtaMobile, richRelevanceSuccessorId=$richRelevanceSuccessorId, richRelevanceSuccessorData=$richRelevanceSuccessorData, referenceId=$referenceId, viewHolderType=$viewHolderType, isAutomaticCategoryCircle=$isAutomaticCategoryCircle, backgroundImage=$backgroundImage, backgroundColor=$backgroundColor, renderBackgroundColor=$renderBackgroundColor, externalLink=$externalLink, iconUrl=$iconUrl)"
    }
}
