/*
 * Holds one module builder built from five empty maps and returns it on every getDefaultInstance
 * call.
 */
package serialization.modules

private val defaultModule: SerializersModuleBuilder = SerializersModuleBuilderImpl(
    emptyMap(),
    emptyMap(),
    emptyMap(),
    emptyMap(),
    emptyMap()
)

internal fun getDefaultInstance(): SerializersModuleBuilder {
    return defaultModule
}
