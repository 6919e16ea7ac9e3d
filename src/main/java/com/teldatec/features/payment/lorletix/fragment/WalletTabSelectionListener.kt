/*
 * Bolds a tab's text when it is selected and sets it back to normal when it is unselected;
 * reselecting changes nothing.
 */
package com.teldatec.features.payment.lorletix.fragment

import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.tabs.TabLayout

class WalletTabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        applyTabStyle(tab, Typeface.BOLD)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        applyTabStyle(tab, Typeface.NORMAL)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    /**
     * The null typeface means the default family in the given style replaces the tab's font. Index
     * 1 is taken to hold the text view, and the cast throws otherwise.
     */
    private fun applyTabStyle(tab: TabLayout.Tab, style: Int) {
        // Apply style to the tab text
        (tab.view.getChildAt(1) as AppCompatTextView).setTypeface(null, style)
    }
}
