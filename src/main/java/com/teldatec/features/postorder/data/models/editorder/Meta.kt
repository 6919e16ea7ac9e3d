/*
 * Holds a required error code and message, both non-null strings.
 */
package com.teldatec.features.postorder.data.models.editorder

data class Meta(
    val errorCode: String,
    val message: String
)
