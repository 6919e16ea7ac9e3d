/*
 * A yes or no choice that carries a one-letter value, y or n.
 */
package com.teldatec.identity.data.registration

enum class PolicyCheck(val value: String) {
    Yes("y"), NO("n")
}
