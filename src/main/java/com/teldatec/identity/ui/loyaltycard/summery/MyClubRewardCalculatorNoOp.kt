/*
 * An invokable object whose call does nothing and returns Unit.
 */
package com.teldatec.identity.ui.loyaltycard.summery

object MyClubRewardCalculatorNoOp {
    operator fun invoke() = Unit
}
