/*
 * A closed set of four singleton tags; being sealed, a when over CallingFrom can list them all
 * without an else branch.
 */
package com.teldatec.identity.domain.login.models.login

sealed class CallingFrom(s: String) {

    data object CallingFromPassword: CallingFrom(
        s = "password"
    )

    data object CallingFromFacebook: CallingFrom(
        s = "facebook"
    )

    data object CallingFromOtp: CallingFrom(
        s = "Otp"
    )

    data object CallingFromGoogle: CallingFrom(
        s = "google"
    )
}
