/*
 * Address screens, each identified by the integer raw code sent to Flutter.
 */
package app.flutter.messaging

enum class AddressScreen(val raw: Int) {
    ADDRESS_SELECTION_BOTTOM_SHEET(0),
    ADD_ADDRESS(1),
    MY_ADDRESSES(2);

    companion object
}
