/*
 * Checks, on a bare Robolectric activity, the rows that ObservableBindingState shows for one
 * SectionGroup. A CategoryParentItem heads the section and is linked back to it through its group
 * field, and each toggle adds or removes the two CategorySubChildItem rows. After each toggle the
 * RecyclerView is measured and laid out by hand, so the child counts match the adapter's current
 * items. The grid's span count and span lookup both come from that same adapter.
 */
package landing

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import category.CategoryParentItem
import category.CategorySubChildItem
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import databinding.state.ObservableBindingState
import groups.SectionGroup
import items.Refreshable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The categories tab's rows as CmsCategoryFragment builds them: a parent category heads a section
 * whose sub-categories show only while it is open, its arrow and divider following, and the
 * sub-categories three to a line.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryRowsTest {

    @Test
    fun aParentCategoryShowsItsSubCategoriesOnlyWhileOpen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The adapter supplies both the grid's span count and its span lookup, so sub-category
        // widths follow the adapter's own rule rather than fixed numbers.
        val adapter = ObservableBindingState()
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, adapter.spanCount).also { it.spanSizeLookup = adapter.spanSizeLookup }
            this.adapter = adapter
            // With no item animator, rows removed on collapse leave at once and are not kept as
            // animating children that childCount would still count.
            itemAnimator = null
        }
        activity.setContentView(list)

        val parent = CategoryParentItem("Fresh food", "FFOOD")
        // The parent is given its group so that its onToggleClick can open and close this section.
        val section = SectionGroup(parent).also { parent.group = it }
        section.addChildren(listOf(
            CategorySubChildItem(CmsCategories(id = "FFOOD1", name = "Fruits")),
            CategorySubChildItem(CmsCategories(id = "FFOOD2", name = "Vegetables"))
        ))
        // Counts calls of the Refreshable passed to setItems; setting the items is expected to
        // refresh exactly once.
        var refreshed = 0
        adapter.setItems(listOf(section), object : Refreshable {
            override fun onRefresh() { refreshed++ }
        })
        assertEquals(1, refreshed)

        // Each check first measures and lays out the list by hand at 1080 by 1920, so that
        // childCount and the child views match the adapter's latest items.
        fun layout() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        layout()
        // Closed: only the parent row is laid out, with its divider showing.
        assertEquals(1, list.childCount)
        assertEquals("Fresh food", list.getChildAt(0).findViewById<TextView>(R.id.category_label)!!.text.toString())
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.divider)!!.visibility)

        parent.onToggleClick()
        layout()
        // Open: the parent plus its two sub-categories in the order they were added, and the
        // parent's divider is hidden.
        assertEquals(3, list.childCount)
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.divider)!!.visibility)
        assertEquals("Fruits", list.getChildAt(1).findViewById<TextView>(R.id.text)!!.text.toString())
        assertEquals("Vegetables", list.getChildAt(2).findViewById<TextView>(R.id.text)!!.text.toString())
        // Each sub-category row takes a third of the grid's spans, so three fit on a line; with 6
        // spans, for example, each row takes 2.
        assertEquals(adapter.spanCount / 3, adapter.spanSizeLookup.getSpanSize(1))

        // A second toggle closes the section again, back to the single parent row with its divider
        // visible.
        parent.onToggleClick()
        layout()
        assertEquals(1, list.childCount)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.divider)!!.visibility)
    }
}
