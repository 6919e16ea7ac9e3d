/*
 * A fixed set of singleton move targets, each with its own name string, so a when over MoveTarget
 * needs no else branch.
 */
package checkout.view

sealed class MoveTarget(val name: String) {
    object MoveToCnc : MoveTarget("moveToCnc")
    object MoveToNow : MoveTarget("moveToNow")
    object MoveToNowOrCnc : MoveTarget("moveToNowOrCnc")
    object MoveToStandardFromCnc : MoveTarget("moveToStandardFromCnc")
    object MoveToStandardFromNow : MoveTarget("moveToStandardFromNow")
    object MoveToStandardOrNowFromCnc : MoveTarget("moveToStandardOrNowFromCnc")
}
