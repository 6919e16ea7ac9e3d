/*
 * Toolbar that colours itself from a feature toggle read once at construction. With the toggle on,
 * it uses a light background with a black title and navigation icon; otherwise it uses the primary
 * colour with white ones. The init block applies all three colours, and setNavigationIcon keeps
 * later icons black under the toggle. Callers can replace the background and restore the themed
 * one with refreshBackgroundColor.
 */
package com.cysanex.base.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

class CarrefourToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {
    /**
     * Read only once, so a toggle change after construction does not recolour an existing toolbar.
     */
    private val newCarrefourNowJourney = FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()
    init {
        // The flag is declared above this block, so it is already set here. Any icon set inside
        // the Toolbar constructor went through the override while this field still read false, so
        // this pass tints it again.
        applyThemeColors()
    }
    private fun applyBackgroundColor() {
        if(newCarrefourNowJourney) {
            setBackgroundColor(resources.getColor(R.color.colorF7F8F9))
        }else{
            setBackgroundColor(resources.getColor(R.color.colorPrimary))
        }
    }
    private fun applyNavigationIconTint() {
        if (newCarrefourNowJourney) {
            navigationIcon?.setTint(ResourcesCompat.getColor(resources, R.color.black, null))
        } else {
            navigationIcon?.setTint(ResourcesCompat.getColor(resources, R.color.white, null))
        }
    }
    private fun applyTitleTint() {
        if (newCarrefourNowJourney) {
            setTitleTextColor(resources.getColor(R.color.black))
        } else {
            setTitleTextColor(resources.getColor(R.color.white))
        }
    }
    private fun applyThemeColors() {
        applyNavigationIconTint()
        applyTitleTint()
        applyBackgroundColor()
    }
    /**
     * Restores the toggle-based background after setAppBarBackgroundColor has replaced it.
     */
    fun refreshBackgroundColor() {
        applyBackgroundColor()
    }
    fun setAppBarBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }
    /**
     * Only the new-journey case tints here; with the toggle off, the drawable is passed on with
     * its own colours.
     */
    override fun setNavigationIcon(drawable: Drawable?) {
        if (newCarrefourNowJourney) {
            drawable?.setTint(ResourcesCompat.getColor(resources, R.color.black, null))
        }
        super.setNavigationIcon(drawable)
    }
}
