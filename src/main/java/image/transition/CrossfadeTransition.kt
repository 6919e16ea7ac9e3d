/*
 * Builds a crossfade from whatever drawable a DrawableTarget currently holds to the drawable of an
 * ImageResult. The factory decides whether to fade at all and hands the other cases to the shared
 * no-animation factory. When a crossfade is chosen, transition() wraps both drawables in one
 * CrossfadeDrawable and passes that to the target through the same callbacks NoneTransition uses.
 */
package image.transition

import drawable.CrossfadeDrawable
import image.source.DataSource
import result.ErrorResult
import result.ImageResult
import result.SuccessResult

/**
 * A [Transition] that fades between the old and new drawables.
 */
public class CrossfadeTransition(
    private val target: DrawableTarget,
    private val request: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean,
) : Transition {

    /**
     * A zero or negative duration throws IllegalArgumentException here, so a transition never
     * exists with a non-positive fade length.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    /**
     * fadeStart is false only for a SuccessResult whose isPlaceholderCached is true; error results
     * and uncached placeholders both get true.
     */
    override fun transition() {
        // Create a new transition drawable.
        val transitionDrawable = CrossfadeDrawable(
            target = target.getDrawable(),
            result = request.drawable,
            scale = request.request.scale,
            durationMillis = durationMillis,
            fadeStart = request !is SuccessResult || !request.isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )

        // Set the new drawable on the target.
        when (request) {
            is SuccessResult -> target.onLoadStarted(transitionDrawable)
            is ErrorResult -> target.onLoadSucceeded(transitionDrawable)
        }
    }

    /** A [Transition.Factory] that creates [CrossfadeTransition]s. */
    public class CrossfadeFactory
    /**
     * Generates Java overloads, so Java callers get constructors with none, one or both of the
     * default values.
     */
    @JvmOverloads
    constructor(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        // Only a SuccessResult that did not come from the memory cache gets a crossfade; error
        // results and memory-cache hits are set at once through NONE.
        override fun create(target: DrawableTarget, request: ImageResult): Transition {
            if (request !is SuccessResult) return Transition.Factory.NONE.create(target, request)
            if (request.dataSource == DataSource.MEMORY_CACHE) return Transition.Factory.NONE.create(target, request)

            return CrossfadeTransition(
                target = target,
                request = request,
                durationMillis = durationMillis,
                preferExactIntrinsicSize = preferExactIntrinsicSize
            )
        }

        // Value equality, so two factories built with the same duration and size flag compare
        // equal even when they are different instances.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CrossfadeFactory &&
                    durationMillis == other.durationMillis &&
                    preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        // Kept in step with equals: for the defaults 100 and false this gives 31 * 100 + 1237 =
        // 4337, using Java's hash for false.
        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
