/*
 * Closed set of three singleton options, so a when over them needs no else branch.
 */
package app.listing2

sealed class SealedOption {
    object OptionFirst : SealedOption()
    object OptionSecond : SealedOption()
    object OptionThird : SealedOption()
}
