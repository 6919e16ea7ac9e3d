/*
 * Opens AboutWarrantyActivity through StartDriver and checks its screen texts. One test taps the
 * terms link, hands the intent that tap started back to the driver, and checks the resulting terms
 * screen. The other counts how often the warranty title appears.
 */
package more

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import android.widget.TextView
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.more.about.warranty.view.activity.AboutWarrantyActivity
import com.jalladex.carrefouruae.feature.product.termandcondition.view.activity.WarrantyTermsAndConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartDriver

/** The warranty's terms, opened from the about-warranty screen's link. */
@RunWith(RobolectricTestRunner::class)
class WarrantyTermsTest {

    @Test
    fun theTermsLinkOpensTheWarrantysTerms() {
        // Neither test starts the backend or chooses a store.
        val driver = StartDriver(null)
        driver.run(driver.activityIntent(AboutWarrantyActivity::class.java.name), maxScreens = 1)
        val about = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<AboutWarrantyActivity>().single()
        about.findViewById<TextView>(R.id.about_warranty_terms_and_conditions_text)!!.performClick()
        // nextStartedActivity takes the intent the click started from the application's shadow,
        // and the driver runs it as one screen.
        val terms = driver.run(shadowOf(driver.app).nextStartedActivity, maxScreens = 1).single()
        assertEquals(WarrantyTermsAndConditionsActivity::class.java.name, terms.name)
        assertTrue(terms.texts.toString(), terms.texts.containsAll(listOf(about.getString(R.string.pdp_warranty_terms_condition),
            about.getString(R.string.warranty_terms_coverage), about.getString(R.string.warranty_terms_claims))))
    }

    @Test
    fun theAboutWarrantyToolbarShowsItsOneTitle() {
        val driver = StartDriver(null)
        val about = driver.run(driver.activityIntent(AboutWarrantyActivity::class.java.name), maxScreens = 1).single()
        // the layout's title alone, without the app's name as the toolbar's own title beside it
        val title = driver.app.getString(R.string.activity_title_about_warranty)
        // Exactly one text must equal the title, so a duplicated title fails as well as a missing
        // one.
        assertEquals(about.texts.toString(), 1, about.texts.count { it == title })
        assertTrue(about.texts.toString(), about.texts.none { it == driver.app.getString(R.string.app_name) })
    }
}
