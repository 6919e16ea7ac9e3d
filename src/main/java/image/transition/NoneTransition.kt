/*
 * Hands the result's drawable straight to the target with no animation, and its factory backs
 * Transition.Factory.NONE.
 */
package image.transition

import result.ErrorResult
import result.ImageResult
import result.SuccessResult

/**
 * A [Transition] that directly sets the drawable on the target immediately.
 */
class NoneTransition(
    private val target: DrawableTarget,
    private val request: ImageResult,
) : Transition {

    /**
     * A SuccessResult goes to onLoadStarted and an ErrorResult to onLoadSucceeded; any other
     * ImageResult subtype reaches neither callback.
     */
    override fun transition() {
        when (request) {
            is SuccessResult -> target.onLoadStarted(request.drawable)
            is ErrorResult -> target.onLoadSucceeded(request.drawable)
        }
    }

    class NoneFactory : Transition.Factory {

        override fun create(target: DrawableTarget, request: ImageResult): Transition {
            return NoneTransition(target, request)
        }

        /**
         * Every NoneFactory equals every other, since the class holds no settings.
         */
        override fun equals(other: Any?) = other is NoneFactory

        /**
         * Hashes the class itself, which matches the type-only equals.
         */
        override fun hashCode() = NoneFactory::class.java.hashCode()
    }
}
