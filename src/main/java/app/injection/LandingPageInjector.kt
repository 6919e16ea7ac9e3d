package app.injection

import com.jalladex.carrefour.instore.feature.landingpage.InstoreLandingPageActivity
import app.component.AppComponent

/**
 * Extends AppComponent and adds field injection for the landing page activity.
 */
interface LandingPageInjector : AppComponent {
    fun injectLandingPage(injectionInstoreLandingPageActivity: InstoreLandingPageActivity)
}
