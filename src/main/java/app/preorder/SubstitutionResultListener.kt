/*
 * Receives the sheet's outcome on dismiss: the replaced SKUs, or no result.
 */
package app.preorder

interface SubstitutionResultListener {
    fun onSubstitutionsConfirmed(replacedSkus: List<String>)
    fun onDismissedWithoutResult()
}
