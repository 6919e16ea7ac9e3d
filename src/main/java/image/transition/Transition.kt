package image.transition

import result.ImageResult

/**
 * Animates the drawable of an [ImageResult] on a [DrawableTarget].
 */
fun interface Transition {

    /**
     * Animate the drawable of the result on the target.
     *
     * This function must pass the new drawable to [DrawableTarget.onLoadStarted] or
     * [DrawableTarget.onLoadSucceeded] at some point in its execution.
     */
    fun transition()

    /**
     * Builds one Transition per target and result pair. The NONE factory creates a new
     * NoneTransition on every call.
     */
    fun interface Factory {
        /**
         * Create a [Transition] for the input [target].
         */
       fun create(
            target: DrawableTarget,
            request: ImageResult,
        ): Transition

        // NONE is one shared instance. NoneFactory.equals treats every NoneFactory as equal, so
        // comparisons do not rely on identity.
        companion object {

            /** A [Transition.Factory] that returns [NoneTransition]. */
            @JvmField
            val NONE: Factory = NoneTransition.NoneFactory()
        }
    }
}
