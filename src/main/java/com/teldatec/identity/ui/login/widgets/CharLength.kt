/*
 * Closed set of length values, each object holding one integer.
 */
package com.teldatec.identity.ui.login.widgets

sealed class CharLength(val value: Int) {
    data object ONE : CharLength(1)

    data object TWO : CharLength(2)

    data object SIX : CharLength(6)
}
