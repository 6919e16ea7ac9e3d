/*
 * Enum with two states, Opened and Closed, for tracking keyboard visibility.
 */
package com.teldatec.identity.ui.login.password

enum class Keyboard {
    Opened,
    Closed
}
