/*
 * Gson-mapped body whose categories field reads and writes the JSON key "categories".
 */
package com.jalladex.persistence.data.cms.categories.model

import com.google.gson.annotations.SerializedName

class CategoryBody(

    @field:SerializedName("categories")
    var categories: List<String?>
)
