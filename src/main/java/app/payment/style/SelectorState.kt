/*
 * Models the two visual states of a selector item, each taking its border stroke, background color
 * and border color from one ColorPair of a SelectorTheme.
 */
package app.payment.style

import app.color.Color2

/**
 *  Generates color profiles attributed to different selector item
 */
sealed class SelectorState(
    val shape: SelectorBorderStroke,
    val backgroundColor: Color2,
    val borderColor: Color2
) {
    companion object {
        val STATE_KEY = SelectorStateDimens.getStateSize()
    }

    /**
     * Uses the theme's defaultColor pair for the stroke, background and border color.
     */
    class SelectedSelectorState(selectorTheme: SelectorTheme) : SelectorState(
        shape = SelectorBorderStroke().withDesignColors(selectorTheme.defaultColor.borderColor),
        backgroundColor = selectorTheme.defaultColor.backgroundColor,
        borderColor = selectorTheme.defaultColor.borderColor
    ) {
        companion object {
            val SELECTED_KEY = SelectorStateDimens.getDefaultStateSize()
        }
    }

    /**
     * Uses the theme's activeColor pair, so with the default theme this state gets the primary
     * colors.
     */
    class UnselectedSelectorState(selectorTheme: SelectorTheme) : SelectorState(
        shape = SelectorBorderStroke().withDesignColors(selectorTheme.activeColor.borderColor),
        backgroundColor = selectorTheme.activeColor.backgroundColor,
        borderColor = selectorTheme.activeColor.borderColor
    ) {
        companion object {
            val UNSELECTED_KEY = SelectorStateDimens.getActiveStateSize()
        }
    }
}
