/*
 * Exercises the help centre screens in Robolectric against BackendServer, which is started before
 * and reset after each test. Each test launches an activity through driver.run, reads its texts,
 * and finds and clicks views in its window. Any activity a click starts is taken from
 * shadowOf(...).nextStartedActivity and run through driver.run in turn. resumed() picks the single
 * resumed activity of a type, clickRow lays a list out so its rows exist before tapping, and
 * collect and hasText search the view tree. The error-page test changes the server's helpCenter
 * data in the middle of the test, so that a retry can succeed.
 */
package helpcenter

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.customercare.AirtleDetailRedirectActivity
import com.jalladex.carrefouruae.feature.customercare.ArticleDetailActivity
import com.jalladex.carrefouruae.feature.customercare.CustomerCareActivity
import com.jalladex.carrefouruae.feature.customercare.HelpCenterSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver

/** The help centre on the stand-in: its landing page, a topic with its articles, an article, and the search. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
    }

    @After
    fun reseed() = BackendServer.reset()

    /**
     * reified lets filterIsInstance check T at run time; single() fails unless exactly one resumed
     * activity is a T.
     */
    private inline fun <reified T> resumed(): T =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<T>().single()

    /**
     * A RecyclerView creates rows only during layout, so it is measured 1080 wide and up to 4000
     * tall and laid out first. findViewHolderForAdapterPosition gives null for a row that was not
     * laid out, and !! turns that into a failure.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theLandingPageListsTopArticlesTopicsAndServicesAndATopicLeadsToItsArticle() {
        // activityIntent names the activity by its class name; the landing page must be the only
        // screen the run produces.
        val screen = driver.run(driver.activityIntent(CustomerCareActivity::class.java.name), maxScreens = 1).single()
        // the first four top articles, then the services and topics with their article counts
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Where is my order?", "Can I change my delivery slot?",
            "Which cards do you accept?", "How do I return an item?", "Orders and delivery", "Payments", "Returns")))
        // This title, which the refund search does find, must not be on the landing page.
        assertTrue(screen.texts.none { it == "When will I get my refund?" })
        val care = resumed<CustomerCareActivity>()
        // Orders and delivery's tile (Topics) opens its sections' articles
        val lists = ArrayList<RecyclerView>()
        // Gathers every RecyclerView in the window depth first. The topic list is the one with a
        // row holding the text Orders and delivery.
        collect(care.window.decorView, lists)
        val topicList = lists.first { list -> (0 until list.childCount).any { list.getChildAt(it).hasText("Orders and delivery") } }
        // Row 0 is the Orders and delivery tile, as the section and article texts checked next
        // confirm.
        topicList.clickRow(0)
        driver.idleUntil { driver.texts(care).contains("Delivery") }
        val articles = driver.texts(care)
        assertTrue(articles.toString(), articles.containsAll(listOf("Delivery", "Where is my order?", "Can I change my delivery slot?")))
        // a tapped article opens its page with its text from the stand-in
        val row = ArrayList<View>()
        // findViewsWithText matches views whose text contains the phrase, ignoring case; single()
        // requires exactly one such view under R.id.container.
        care.findViewById<View>(R.id.container)!!.findViewsWithText(row, "Where is my order?", View.FIND_VIEWS_WITH_TEXT)
        row.single().performClick()
        // The click starts ArticleDetailActivity by intent. nextStartedActivity takes that intent
        // from the shadow so driver.run can launch it.
        val article = driver.run(shadowOf(care).nextStartedActivity, maxScreens = 1).single()
        assertTrue(article.texts.toString(), article.texts.contains("Open My orders and tap the order to see where it is."))
        // its title, text and feedback one under another, and one title in the bar
        val page = resumed<ArticleDetailActivity>().window.decorView
        // Gives the y position in the window of the single view whose text contains the phrase,
        // read from the second slot of getLocationInWindow. A partial phrase such as Open My
        // orders is enough to match the article text.
        fun top(text: String) = ArrayList<View>().also { page.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()
            .let { view -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        assertTrue(top("Where is my order?") < top("Open My orders") && top("Open My orders") < top("Was this article helpful?"))
        // the two answers under it, side by side and tall enough to tap
        val like = page.findViewById<View>(R.id.iv_action_positive)!!
        val dislike = page.findViewById<View>(R.id.iv_action_negative)!!
        // Equal tops, with like's right edge at or left of dislike's left edge, put the two side
        // by side with like first. A height above 0 shows they were laid out.
        assertTrue(like.height > 0 && like.top == dislike.top && like.right <= dislike.left)
        assertEquals(article.texts.toString(), 1, article.texts.count { it == "Orders and delivery" })
    }

    @Test
    fun aSearchListsTheMatchingArticlesAndAnEmptyOneShowsTheTopArticlesUnderTheHint() {
        driver.run(driver.activityIntent(CustomerCareActivity::class.java.name), maxScreens = 1)
        val care = resumed<CustomerCareActivity>()
        // the search box hands its text to the help centre, which opens the search screen
        care.onTextChanged("refund")
        val found = driver.run(shadowOf(care).nextStartedActivity, maxScreens = 1).single()
        assertEquals(HelpCenterSearchActivity::class.java.name, found.name)
        assertTrue(found.texts.toString(), found.texts.contains("When will I get my refund?"))
        // Only matching articles are listed, so the order article must be absent.
        assertTrue(found.texts.none { it == "Where is my order?" })

        care.onTextChanged("parking")
        val none = driver.run(shadowOf(care).nextStartedActivity, maxScreens = 1).single()
        // the no-result hint with the term in quotes, above the titled top articles
        assertTrue(none.texts.toString(), none.texts.containsAll(listOf("No results for \"parking\"", "Top articles")))
        assertTrue(none.texts.toString(), none.texts.containsAll(listOf("Where is my order?", "Which cards do you accept?")))
    }

    @Test
    fun anArticleTheStandInDoesNotKnowShowsTheErrorPageWithItsWordsAndItsRetryLoadsItWithoutThePage() {
        // article_id 999 is absent from the seeded articles, so the page opens in its error state.
        val page = driver.run(driver.activityIntent(ArticleDetailActivity::class.java.name).putExtra("article_id", 999), maxScreens = 1).single()
        assertTrue(page.texts.toString(), page.texts.containsAll(listOf("Something went wrong", "Try again")))
        // once the stand-in knows the article, Try again shows its text and the page goes
        val center = BackendServer.get("helpCenter")!!.asJsonObject
        center.getAsJsonObject("articles").add("999", center.getAsJsonObject("articles").get("101"))
        BackendServer.set("helpCenter", center)
        val article = resumed<ArticleDetailActivity>()
        // error_button is the Try again button; its reload happens inside the same activity, and
        // no new one is started.
        article.findViewById<View>(R.id.error_button)!!.performClick()
        // settled waits until the article's texts meet the condition and returns them, so the next
        // check sees the screen after the reload.
        val texts = driver.settled(article) { it.contains("Open My orders and tap the order to see where it is.") }
        assertTrue(texts.toString(), texts.none { it == "Something went wrong" || it == "Try again" })
    }

    @Test
    fun theRedirectPageShowsItsTitleHandsItsAddressToTheWebViewAndOneBackClosesIt() {
        val address = BackendServer.url() + "help/delivery-areas"
        val page = driver.run(driver.activityIntent(AirtleDetailRedirectActivity::class.java.name)
            .putExtra("redirect_url", address).putExtra("redirect_title", "Delivery areas"), maxScreens = 1).single()
        assertTrue(page.texts.toString(), page.texts.contains("Delivery areas"))
        val redirect = resumed<AirtleDetailRedirectActivity>()
        // lastLoadedUrl is what the WebView's shadow recorded from its last load, so it shows the
        // redirect_url extra reached the WebView unchanged.
        assertEquals(address, shadowOf(redirect.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)
        // A single back press through the dispatcher must finish the activity.
        redirect.onBackPressedDispatcher.onBackPressed()
        assertTrue(redirect.isFinishing)
    }

    /**
     * A depth-first walk that adds every RecyclerView, including any nested inside another list's
     * rows.
     */
    private fun collect(view: View, out: MutableList<RecyclerView>) {
        if (view is RecyclerView) out.add(view)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /**
     * True when this view or any view under it has text containing the phrase, ignoring case.
     */
    private fun View.hasText(text: String): Boolean {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }
}
