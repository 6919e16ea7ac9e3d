/*
 * Fixed set of activity targets, each identified by a route string: a fully qualified class name
 * for both login screens and a plain key for customer care.
 */
package destinations

sealed class ActivityDestination(val route: String) {

    data object CustomerCareActionActivity :
        ActivityDestination("customerCareActivityIntent")

    data object LoginActionActivity :
        ActivityDestination("com.jalladex.carrefouruae.feature.login.view.LoginActivity")

    data object LoginActionActivityV2 :
        ActivityDestination("com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2")
}
