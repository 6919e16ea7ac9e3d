/*
 * Enumerates address field codes; only COUNTRY_CODE is defined so far.
 */
package address.ui4

enum class AddressFieldCode {
    COUNTRY_CODE
}
