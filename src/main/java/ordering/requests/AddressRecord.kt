/*
 * Plain address pair with no JSON annotations; the constructor order is addressLine1, then
 * streetName.
 */
package ordering.requests

data class AddressRecord(
    private val addressLine1: String,
    private val streetName: String
) {
    override fun toString(): String =
        "Address(addressLine1=$addressLine1, streetName=$streetName)"
}
