/*
 * Gson skips the @Transient format field, and isMobile's constructor default is true.
 */
package com.jalladex.persistence.data.cms.basecms

import com.google.gson.annotations.SerializedName

data class CmsProperties(@SerializedName("field") var field: String? = null, @Transient var format: String? = null,@SerializedName("isMobile") var isMobile: Boolean=true,@SerializedName("altText") var altText:String?=null)
