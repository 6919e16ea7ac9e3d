/*
 * Declares one hook for injecting dependencies into a LoginActivityV2.
 */
package app.login.injection

import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2

interface LoginActivityInjector {
    fun injectLoginActivity(loginActivity: LoginActivityV2)
}
