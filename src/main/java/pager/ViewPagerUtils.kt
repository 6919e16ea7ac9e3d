package pager

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

object ViewPagerUtils {

    /**
     * Puts [pageMarginRes] between the pages and lets the neighbours show [offsetRes] wide at both
     * sides of the current page.
     */
    fun applyPageMargins(pager: ViewPager2, pageMarginRes: Int, offsetRes: Int) {
        val resources = pager.resources
        pager.setPageTransformer(MarginPageTransformer(resources.getDimensionPixelOffset(pageMarginRes)))
        val offset = resources.getDimensionPixelOffset(offsetRes)
        (pager.getChildAt(0) as? RecyclerView)?.apply {
            setPadding(offset, 0, offset, 0)
            clipToPadding = false
        }
    }
}
