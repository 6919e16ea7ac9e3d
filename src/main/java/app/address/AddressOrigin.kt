/*
 * Origin codes sent as an Int extra, where UNKNOWN uses -1.
 */
package app.address

enum class AddressOrigin(val value: Int) {
    ADDRESS_FROM_MORE(1),
    ADDRESS_FROM_BOTTOM_SHEET(2),
    UNKNOWN(-1)
}
