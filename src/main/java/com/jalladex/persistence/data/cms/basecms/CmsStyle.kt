/*
 * Wraps one nullable background color string read from "backgroundColor".
 */
package com.jalladex.persistence.data.cms.basecms

import com.google.gson.annotations.SerializedName

data class CmsStyle(@SerializedName("backgroundColor") var backgroundColor: String? = null)
