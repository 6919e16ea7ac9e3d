/*
 * Top-level personalization response holding status, message, rcs and placements. The request
 * constructor argument is accepted but never stored.
 */
package personalization

import cms.categories.AggregatorViewModel

class PersonalizationRoot(
    request: AggregatorViewModel? = null,
    val rcs: String? = null,
    val placements: List<Placement>? = null,
    val message: String? = null,
    val status: String? = null

) {
    /**
     * Equality and hashCode both cover exactly rcs, placements, message and status, so equal roots
     * always share a hash. Placement equality compares creative lists element by element, and
     * Creative does not override equals, so two roots parsed separately compare unequal whenever
     * they hold creatives.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalizationRoot) return false

        if (rcs != other.rcs) return false
        if (placements != other.placements) return false
        if (message != other.message) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rcs?.hashCode() ?: 0
        result = 31 * result + (placements?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The request is not kept, so it always prints as null
        return "PersonalizationRoot(request=null, rcs=$rcs, placements=$placements, message=$message, status=$status)"
    }
}
