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
    }
}
