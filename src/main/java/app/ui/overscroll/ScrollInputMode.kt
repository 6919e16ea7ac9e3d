package app.ui.overscroll

/**
 * Priority of a mutation; a later constant takes precedence over an earlier one.
 */
enum class ScrollInputMode {

    /**
     * Declaration order is the priority, so reordering these constants changes which mutator
     * interrupts which.
     */
    Default,

    UserInput,

    PreventUserInput
}
