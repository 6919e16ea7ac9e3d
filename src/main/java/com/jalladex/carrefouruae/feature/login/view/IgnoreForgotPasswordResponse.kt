/*
 * Does nothing with the ForgotPasswordResponse it is given, null included.
 */
package com.jalladex.carrefouruae.feature.login.view

import com.jalladex.persistence.data.login.ForgotPasswordResponse

object IgnoreForgotPasswordResponse :
    (ForgotPasswordResponse?) -> Unit {
    override fun invoke(response: ForgotPasswordResponse?) {
    }
}
