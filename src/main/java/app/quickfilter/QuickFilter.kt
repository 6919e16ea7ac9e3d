/*
 * Base type for a selectable chip filter, with a name, a typed value, a type tag and a mutable
 * selected flag. The getters are open, so subclasses can change what is shown and what counts as
 * equal.
 */
package app.quickfilter

/**
 * Represents a quick filter object
 */
abstract class QuickFilter<T : Any> internal constructor(
    private val name: String,
    private val value: T,
    private val type: String,
    private var selected: Boolean
) {

    open fun getName(): String {
        return name
    }

    open fun getType(): String {
        return type
    }

    open fun getValue(): T {
        return value
    }

    open fun isSelected(): Boolean {
        return selected
    }

    open fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    /**
     * Equality looks only at name and type. Value and selection are ignored, so two filters
     * differing only in selected state are equal. It goes through the getters, so overrides change
     * the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickFilter<*>) return false

        if (getName() != other.getName()) return false
        if (getType() != other.getType()) return false

        return true
    }

    /**
     * This uses the same fields as equals, which keeps equal filters in the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = getName().hashCode()
        result = 31 * result + getType().hashCode()
        return result
    }
}
