/*
 * Builds a quick filter that pairs a name, code and FilterType with a FilterRule processor. The
 * init block copies these into the properties inherited from QuickFilterModel. Equality and
 * hashing use only name, code and type.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import product.filters.FilterRule
import product.filters.FilterType
import product.filters.RuleData

class QuickFilterLocalModel<R : RuleData, T>(
    name: String?,
    code: String?,
    mFilterType: FilterType,
    val filterProcessor: FilterRule<R, T>,
    val isInitiallySelected : Boolean = false,
    val isClearable:Boolean= false

) :
    QuickFilterModel() {

    /**
     * selected is set to true only when isInitiallySelected is true; otherwise it keeps whatever
     * value QuickFilterModel gives it.
     */
    init {
        this.name = name
        this.code = code
        this.type = mFilterType.name
        if (isInitiallySelected){
            this.selected = true
        }
    }


    /**
     * This requires the same runtime class, so a plain QuickFilterModel never equals this one.
     * filterProcessor and both flags are ignored, so two rules with matching name, code and type
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QuickFilterModel

        if (name != other.name) return false
        if (code != other.code) return false
        if (type != other.type) return false

        return true
    }

    /**
     * This matches equals by hashing the same three fields, with null counted as 0, combined with
     * the multiplier 31.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
}
