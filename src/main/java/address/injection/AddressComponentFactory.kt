/*
 * Declares a factory that builds an AddressInjector from a LocationModule.
 */
package address.injection

import location.LocationModule

interface AddressComponentFactory {

    fun createAddressComponent(locationModule: LocationModule): AddressInjector
}
