/*
 * Pairs each address field with an integer length limit: 50 for the receiver name, 255 for the
 * others.
 */
package address.ui4

enum class AddressFieldLimit(val length: Int) {
    RECEIVER_NAME(50), STREET_NAME(255), PHONE_NUMBER(255)
}
