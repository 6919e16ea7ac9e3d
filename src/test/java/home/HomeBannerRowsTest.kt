/*
 * Renders CMS banner children through PageChildListAdapter in a RecyclerView hosted by a bare
 * ComponentActivity. It checks the row holder each child gets and whether each row carries a
 * TimerComposeView. Children are parsed from JSON with Gson, given one viewHolderType, and passed
 * to updateItems. The main looper is then idled and the list measured and laid out at 1080 by 4000
 * so the rows exist. Timer times are built relative to the current UTC time, so a banner is
 * current or ended whenever the test runs.
 */
package home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cms.timer.TimerComposeView
import app.ui.listener2.ItemClickListener
import banner.CmsBannerDelegate
import banner.CountdownBannerAdapter
import com.google.gson.Gson
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import ui.cms.pagechild.PageChildListAdapter

/**
 * The banners of a hero (and slim hero) component, in the list its holder shows them in: the
 * children the server sends, with the holder type their view model gives them (215 for a hero,
 * 307 for a slim hero).
 */
@RunWith(RobolectricTestRunner::class)
class HomeBannerRowsTest {

    /**
     * Minute precision with no zone: the string carries the UTC wall-clock time that at() builds.
     */
    private val timerFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")

    /**
     * Negative hours give past times: at(-1) is an hour ago and at(2) is two hours ahead.
     */
    private fun at(hoursFromNow: Long) = ZonedDateTime.now(ZoneOffset.UTC).plusHours(hoursFromNow).format(timerFormat)

    private fun showBanners(children: String, viewHolderType: Int): RecyclerView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 4000))
        val adapter = PageChildListAdapter(activity.lifecycle, object : ItemClickListener<PageChildComponent> {
            override fun onItemClick(view: View, model: PageChildComponent?, position: Int) {}
        })
        list.adapter = adapter
        val items = Gson().fromJson(children, Array<PageChildComponent>::class.java).toList()
        // The JSON carries no holder type, so every child gets the one passed in, and the holder
        // class checked below follows it.
        items.forEach { it.viewHolderType = viewHolderType }
        adapter.updateItems(items)
        // Idling lets any update the adapter posted to the main thread run before the list is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    private fun timerOf(row: View): TimerComposeView? {
        val root = row as ViewGroup
        // Looks only at the row's direct children. singleOrNull gives null when the row has no
        // timer, and also when it has more than one.
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<TimerComposeView>().singleOrNull()
    }

    @Test
    fun aHeroBannerWithTimerTimesCountsDownAndOneWithoutGetsNoTimer() {
        val list = showBanners(
            """[{"id":"hb-1","title":"Flash sale","timer_start_at":"${at(-1)}","timer_end_at":"${at(2)}"},
                {"id":"hb-2","title":"Fresh food"},
                {"id":"hb-3","title":"Ended","timer_start_at":"${at(-3)}","timer_end_at":"${at(-1)}"}]""",
            215
        )

        assertEquals(3, list.childCount)
        (0 until 3).forEach { assertTrue(list.getChildViewHolder(list.getChildAt(it)) is CmsBannerDelegate.BannerViewHolder) }
        // hb-1 started an hour ago and ends in two hours, so its timer is visible. hb-2 has no
        // timer fields, so its row has no timer view.
        assertEquals(View.VISIBLE, timerOf(list.getChildAt(0))!!.visibility)
        assertEquals(null, timerOf(list.getChildAt(1)))
        // A timer whose end has passed is added but hidden.
        assertEquals(View.GONE, timerOf(list.getChildAt(2))!!.visibility)
    }

    @Test
    fun slimHeroBannersUseTheSlimRow() {
        val list = showBanners("""[{"id":"sb-1","title":"Weekend","timer_start_at":"${at(-1)}","timer_end_at":"${at(5)}"}]""", 307)

        // The slim type 307 gives CountdownBannerAdapter's holder rather than CmsBannerDelegate's.
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) is CountdownBannerAdapter.BannerViewHolder)
    }
}
