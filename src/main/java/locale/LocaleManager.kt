/*
 * Holds the single LocaleProvider, which the factory creates when this object is first accessed.
 */
package locale

object LocaleManager {
    val provider: LocaleProvider = LocaleProviderFactory.createProvider()
}
