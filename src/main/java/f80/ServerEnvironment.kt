/*
 * Pairs each server environment with the string that fromValue matches against.
 */
package f80

enum class ServerEnvironment(val value: String) {
    DEV("alpha"),
    TEST("beta"),
    PREPROD("preprod"),
    PROD("prod")
}
