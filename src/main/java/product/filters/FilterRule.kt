/*
 * Pairs fixed rule data with a processor, so matching needs only the value.
 */
package product.filters

class FilterRule<R : RuleData, T>(
    private val ruleData: R,
    private val ruleProcessor: RuleProcessor<R, T>
) {
    fun matches(value: T): Boolean = ruleProcessor.matches(ruleData, value)
}
