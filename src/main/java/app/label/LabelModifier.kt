/*
 * Holds one shared Compose Modifier in a singleton, which callers swap for a preset height before
 * reading it with build.
 */
package app.label

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import app.ui.AppColors

object LabelModifier {
    /**
     * Starts square at labelSize, but once any variant runs, every later caller gets that
     * variant's modifier, because the object keeps one copy and never resets it.
     */
    private var modifier: Modifier = Modifier
        .width(AppColors.labelSize)
        .height(AppColors.labelSize)
    
    // Each variant replaces the whole modifier with a height-only one.
    fun withPrimaryBackground(): LabelModifier {
        return apply {
            modifier = Modifier.height(AppColors.primaryHeight)
        }
    }
    
    fun withSecondaryBackground(): LabelModifier {
        return apply {
            modifier = Modifier.height(AppColors.secondaryHeight)
        }
    }
    
    fun withTertiaryBackground(): LabelModifier {
        return apply {
            modifier = Modifier.height(AppColors.tertiaryHeight)
        }
    }
    
    fun build(): Modifier = modifier
}
