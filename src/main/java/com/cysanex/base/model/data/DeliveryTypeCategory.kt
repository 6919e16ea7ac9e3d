/*
 * Gives each delivery category a string value: STANDARD carries SLOTTED and NOW carries EXPRESS.
 */
package com.cysanex.base.model.data

enum class DeliveryTypeCategory(val value: String) {
    STANDARD("SLOTTED"),
    NOW("EXPRESS")
}
