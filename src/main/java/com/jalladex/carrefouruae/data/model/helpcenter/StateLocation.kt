/*
 * Lists three locations, HOME, CATEGORY and SUBCATEGORY, in that ordinal order.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

enum class StateLocation(){
    HOME,
    CATEGORY,
    SUBCATEGORY
}
