package com.jalladex.carrefour.instore.util

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of a saved-card row: the card over its edit/delete layer (the row's layout holds both).
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
