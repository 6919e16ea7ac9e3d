/*
 * Shows three category circle tiles, parsed from JSON, through CategoryCircleComponentAdapter in a
 * laid-out RecyclerView. It checks each tile's title size in sp, the visibility of a missing
 * title, and the id the click listener reports. Only the first tile is given viewHolderType 29;
 * the other two keep whatever type they were parsed with.
 */
package home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener2.ItemClickListener
import com.google.gson.Gson
import com.jalladex.cms.feature.categorycircle.view.CategoryCircleComponentAdapter
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tiles of a category circle component, as its holder's list shows them. */
@RunWith(RobolectricTestRunner::class)
class HomeCategoryTilesTest {

    @Test
    fun squareTilesUseTheSmallTitleAndATileWithoutTitleHidesItAndTapsReportTheTile() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 3000))
        // Records each tapped model's id, or null if the model is null, in the order of the taps.
        val tapped = mutableListOf<String?>()
        val adapter = CategoryCircleComponentAdapter(object : ItemClickListener<PageChildComponent> {
            override fun onItemClick(view: View, model: PageChildComponent?, position: Int) {
                tapped.add(model?.id)
            }
        })
        list.adapter = adapter
        val tiles = Gson().fromJson(
            """[{"id":"cc-food","title":"Fresh food"},{"id":"cc-bev","title":"Beverages"},{"id":"cc-none"}]""",
            Array<PageChildComponent>::class.java
        ).toList()
        tiles[0].viewHolderType = 29
        adapter.setItems(tiles)
        // Measured and laid out at exactly 1080 by 3000, so the RecyclerView creates its rows
        // before findViewById is run on them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)

        fun title(row: Int) = list.getChildAt(row).findViewById<TextView>(R.id.tv_category_circle_title)!!
        // textSize is in pixels, so dividing by scaledDensity gives sp. The first tile's title
        // should be 10sp and the second's 12sp.
        val density = activity.resources.displayMetrics.scaledDensity
        assertEquals(10f, title(0).textSize / density, 0.01f)
        assertEquals(12f, title(1).textSize / density, 0.01f)
        // cc-none has no title in the JSON, so its title view is GONE.
        assertEquals(View.GONE, title(2).visibility)
        // Clicking row 1 must report cc-bev, the second tile's id, exactly once.
        list.getChildAt(1).performClick()
        assertEquals(listOf<String?>("cc-bev"), tapped)
    }
}
