/*
 * Sealed set of rule inputs; ValueData carries one nullable string.
 */
package product.filters

sealed class RuleData {
    data class ValueData(val value: String?) : RuleData()
}
