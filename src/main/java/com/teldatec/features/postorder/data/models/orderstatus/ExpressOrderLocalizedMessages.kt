/*
 * Groups four optional strings, one for each message kind. Unlike the other models it has no JSON
 * key annotations and is not Parcelable.
 */
package com.teldatec.features.postorder.data.models.orderstatus

data class ExpressOrderLocalizedMessages(
    var status: String?,
    var delay: String?,
    var noApiUpdate: String?,
    var error: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpressOrderLocalizedMessages) return false

        if (status != other.status) return false
        if (delay != other.delay) return false
        if (noApiUpdate != other.noApiUpdate) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0 here. Because all four fields are used, as in equals, objects
        // that are equal always give the same hash.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (delay?.hashCode() ?: 0)
        result = 31 * result + (noApiUpdate?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExpressOrderLocalizedMessages(status=$status, delay=$delay, noApiUpdate=$noApiUpdate, error=$error)"
    }
}
