/*
 * Contract that decides whether an input satisfies a rule, given its data.
 */
package product.filters

interface RuleProcessor<R : RuleData, T> {

    fun matches(ruleData: R, input: T): Boolean
}
