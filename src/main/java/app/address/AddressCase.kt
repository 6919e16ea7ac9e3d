/*
 * Lists the two address cases, each with the string passed to screens.
 */
package app.address

enum class AddressCase(val value: String) {
    WITHOUT_LOGIN_ADDRESS("without_login_address"),
    WITH_LOGIN_COMPLETE_ADDRESS("with_login_complete_address")
}
