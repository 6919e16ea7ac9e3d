/*
 * Adds initial and processing callbacks to the error and success callbacks of ISocialLoginState.
 */
package com.teldatec.identity.domain.login.models.login

interface IFacebookLoginState<S, E>: ISocialLoginState<S, E> {
    fun initial()

    fun processing()
}
