/*
 * Exposes the shared default module builder through a public function.
 */
package serialization.modules

public fun getDefaultModule(): SerializersModuleBuilder {
    return getDefaultInstance()
}
