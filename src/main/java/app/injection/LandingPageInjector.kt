/*
 * Extends the app component with an injection method for the in-store landing page activity.
 */
package app.injection

import com.jalladex.carrefour.instore.feature.landingpage.InstoreLandingPageActivity
import injection.AppComponent

interface LandingPageInjector : AppComponent {
    fun injectLandingPage(injectionInstoreLandingPageActivity: InstoreLandingPageActivity)
}
