/*
 * A callback pair for a social login outcome; both arguments may be null.
 */
package com.teldatec.identity.domain.login.models.login

interface ISocialLoginState<S, E> {
    fun error(error: E?)
    fun success(response: S?)
}
