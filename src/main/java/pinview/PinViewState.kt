/*
 * Five singleton states for a pin cell, used to choose its tint.
 */
package pinview

sealed class PinViewState {
    object FocusedEmptyState : PinViewState()
    object EmptyState : PinViewState()
    object ErrorState2 : PinViewState()
    object FocusedFilledState : PinViewState()
    object FilledState : PinViewState()
}
