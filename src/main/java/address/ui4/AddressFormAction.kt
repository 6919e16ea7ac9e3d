/*
 * Enumerates three form actions: changing the address, cancelling and saving.
 */
package address.ui4

enum class AddressFormAction {
    CHANGE_ADDRESS, CANCEL, SAVE
}
