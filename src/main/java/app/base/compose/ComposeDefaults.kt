package app.base.compose

/**
 * RUNTIME retention keeps this annotation readable through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ComposeDefaults {
    companion object {
        val count: Int = 0
        private val minLevel: Int = 1
        val maxLevel: Int = 2

        /** The load states of an animation loaded from a url: still loading or shown, and failed. */
        val defaults = LoadStates
    }

    object LoadStates {
        val initialState: Int = 0
        val failedState: Int = 1
    }
}
