/*
 * Three fixed input states, each exposing a constant text label.
 */
package checkout.view

sealed class InputState(val label: String) {
    object DisabledState : InputState("disabled")

    object ErrorState : InputState("error")

    object LoadingState : InputState("loading")
}
