// Stand-in for Compose's animation tooling interface (androidx.compose.animation:animation-tooling-
// internal, not served): how an animation describes itself to the inspection tools.
package androidx.compose.animation.tooling

enum class ComposeAnimationType { TRANSITION_ANIMATION }

interface ComposeAnimation {
    val type: ComposeAnimationType
    val animationObject: Any
    val states: Set<Any>
    val label: String?
        get() = null
}
