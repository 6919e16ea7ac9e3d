package app.config

/**
 * Default host integration objects.
 */
object HostDependencies {
    /**
     * Both refer to the single object instances, not copies.
     */
    val defaultConfig: HostConfig = HostConfig

    val defaultHandler: SearchRuntimeHandler = SearchRuntimeHandler
}
