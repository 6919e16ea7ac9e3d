package com.jalladex.persistence.data.cms.basecms

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CmsDetails(@SerializedName("id") var id: String? = null, @SerializedName("layout") var layout: String? = null, @SerializedName("ctaUrl") var ctaUrl: String? = null, @SerializedName("ctaText") var ctaText: CmsTextAttr? = null, @SerializedName("title") var title: CmsTextAttr? = null, @SerializedName("name") var name: String? = null, @SerializedName("l2Text") var l2Text: CmsTextAttr? = null, @SerializedName("styles") var styles: CmsStyle? = null, @SerializedName("links") var links: List<Link>? = null, @SerializedName("mobileComponentType") var mobileComponentType: String? = null) {
    fun getAssetLinkObject(rel: String?): Link? {
        links?.let {
            for (i in 0 until it.size) {
                // Links without properties are skipped; the first mobile link whose rel equals rel
                // wins, and null links gives null.
                if (it[i].properties != null && it[i].properties!!.isMobile!! && rel == it[i].rel) {
                    return it[i]
                }
            }
        }
        return null
    }

    /** 
     * Separate lookup for CLP: only mobile links whose field is "L2 Image" match.
     */
    fun getAssetLinkObjectForClp(rel: String?): Link? {
        links?.let {
            for (i in 0 until it.size) {
                if (it[i].properties != null && it[i].properties!!.isMobile!! && it[i].properties!!.field == "L2 Image" && rel == it[i].rel) {
                    return it[i]
                }
            }
        }
        return null
    }

    /** 
     * Separate lookup for the CLP background image: only mobile links whose field is "Background Image" match.
     */
    fun getAssetLinkObjectForClpBackGround(rel: String?): Link? {
        links?.let {
            for (i in 0 until it.size) {
                if (it[i].properties != null && it[i].properties!!.isMobile!! && it[i].properties!!.field == "Background Image" && rel == it[i].rel) {
                    return it[i]
                }
            }
        }
        return null
    }

    /**
     * Only the first link carrying altText is tried; if its JSON does not parse, null is returned
     * without checking later links.
     */
    fun getGoogleAdManagerDetailsFromLinksOrNull(): GoogleAdDetails? {
        var googleAdAlt: String? = null
        links?.let { eachLink ->
            for (i in 0 until eachLink.size) {
                if (eachLink[i].properties != null && eachLink[i].properties!!.altText != null) {
                    googleAdAlt = eachLink[i].properties?.altText
                    return getGoogleAdManagerDetailsFromText(googleAdAlt!!)
                }
            }
        }
        return null
    }

    /**
     * Malformed JSON gives null instead of throwing, so callers cannot tell bad input from a
     * missing ad.
     */
    fun getGoogleAdManagerDetailsFromText(text: String): GoogleAdDetails? {
        var googleAdDetails: GoogleAdDetails? = null
        try {
            googleAdDetails = Gson().fromJson(text, GoogleAdDetails::class.java)
        } catch (ignore: Exception) {
        }
        return googleAdDetails
    }

    /**
     * Uses ctaUrl if set, else the href of the link matching [rel], else a /c/ path built from the id.
     */
    fun getSelfLinkObject(rel: String?): String? {
        // A non-empty ctaUrl overrides every link; an empty string counts as unset.
        if (ctaUrl.isNullOrEmpty().not()) {
            return ctaUrl
        }
        return if (links?.let { it.firstOrNull { rel == it.rel } } != null) {
            // href of the first link with a matching rel
            links?.let { it.firstOrNull { rel == it.rel } }?.href

        } else {
            // else fall back to the id
            if (id?.contains("_") == true) {
                // Keeps only the text after the first underscore: id "cat_sub_x" gives "/c/sub_x".
                id!!.substring(id!!.indexOf("_") + 1).let { "/c/$it" }
            } else {
                ("/c/" + id)
            }
        }
    }

    /** 
     * For CLP: uses ctaUrl if set, else the first href not starting with "/", else a /c/ path built from the id.
     */
    fun getSelfLinkObjectClp(rel: String?): String? {
        if (ctaUrl.isNullOrEmpty().not()) {
            return ctaUrl
        }
        links?.let { link ->
            for (i in 0 until link.size) {
                // Hrefs starting with "/" are skipped, so only the first href without a leading
                // slash can match.
                if (!link[i].href.isNullOrEmpty() && !link[i].href!!.startsWith("/")) {
                    return link[i].href
                }
            }
        }
        return if (id?.contains("_") == true) {
            id!!.substring(id!!.indexOf("_") + 1).let { "/c/$it" }
        } else {
            // Unlike getSelfLinkObject, an id without "_" gives null here rather than a /c/ path.
            null
        }
    }
}
