/*
 * Type and row position; dataObj, declared in the body, is ignored by equals, hashCode and copy.
 */
package com.jalladex.persistence.data.product.contract

data class CustomTypeData(
        val type: Int,
        val rowPos: Int
) {
    var dataObj: Any? = null
}
