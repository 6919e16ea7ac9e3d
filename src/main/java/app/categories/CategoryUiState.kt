/*
 * Holds a nullable state code and an aggregator entity for the category UI. Its toString prints
 * both values.
 */
package app.categories

import com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity

// Compared by identity, not by its values
class CategoryUiState(
    val state: Int?,
    val data: AggregatorEntity?
) {
    /**
     * Because this delegates to Any, two instances built from the same values are unequal.
     */
    override fun equals(other: Any?): Boolean = super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "CategoryUiState(state=$state, data=$data)"

    companion object
}
